/*
 * Holds the state shared by the symptom-creation screens: a SymptomModel seeded from the signed-in
 * user's details, the edit-mode and save flags, the chosen symptom and activity lists, and the
 * update event that observers listen to.
 */
package app.activities;

import androidx.lifecycle.ViewModel;

import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.models.SymptomModel;
import com.zalrarix.incyte.models.UserDetailsModel;

import java.util.ArrayList;

import app.ui.PendingLiveData;

public final class CreateSymptomViewModel extends ViewModel {
    public SymptomModel symptomModel;
    public boolean isSymptomEdit;

    public boolean isActivityEdit;
    public boolean saveRequested;
    public final ArrayList userSymptoms = new ArrayList<>();
    public final ArrayList userActivities = new ArrayList<>();
    public final PendingLiveData updateEvent;
    public final PendingLiveData updateEventRef;

    public CreateSymptomViewModel() {
        UserDetailsModel userDetailsModel = UserContainer.INSTANCE.getUserDetails();
        // With no user details the model's first argument is -1, both lists start empty and the
        // last two values are null.
        symptomModel = new SymptomModel(userDetailsModel != null ? userDetailsModel.getElvoTor() : -1, "", new ArrayList<>(), new ArrayList<>(), null, null);
        new PendingLiveData();
        new PendingLiveData();
        updateEvent = new PendingLiveData();
        // Both fields refer to one PendingLiveData, so an observer of either one sees the same
        // events.
        updateEventRef = updateEvent;
    }
}
