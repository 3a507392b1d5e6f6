/*
 * Holds the profile screen's state. It keeps one Boolean flag for each kind of update (name,
 * password, MPN type, PIN and reminder settings), a PendingLiveData event stream, and the
 * userDetails model. The profile handlers edit userDetails and then send it whole to
 * UserContainer.updateProfile.
 */
package app.dialogs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.PendingLiveData;
import com.zalrarix.incyte.models.NotificationPreference;
import com.zalrarix.incyte.models.UserDetailsModel;

public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<Boolean> nameUpdate;
    public final MutableLiveData<Boolean> nameUpdateData;
    public final MutableLiveData<Boolean> passwordUpdate;
    public final MutableLiveData<Boolean> passwordUpdateData;
    public final MutableLiveData<Boolean> mpnUpdate;
    public final MutableLiveData<Boolean> mpnUpdateData;
    public final MutableLiveData<Boolean> pinUpdate;
    public final MutableLiveData<Boolean> pinUpdateData;
    public final MutableLiveData<Boolean> reminderUpdate;
    public final MutableLiveData<Boolean> reminderUpdateData;
    public final PendingLiveData events;
    public final PendingLiveData eventsView;
    public final UserDetailsModel userDetails;

    public ProfileViewModel() {

        // Every flag starts as FALSE. ProfileUpdateHandler shows a message only for a true value,
        // so the first value an observer gets shows nothing.
        Boolean bool = Boolean.FALSE;
        nameUpdate = new MutableLiveData<>(bool);
        // Each ...Data field points to the same object as its partner, so a value set through one
        // is read through the other; no copy is made.
        this.nameUpdateData = nameUpdate;
        passwordUpdate = new MutableLiveData<>(bool);
        this.passwordUpdateData = passwordUpdate;
        mpnUpdate = new MutableLiveData<>(bool);
        this.mpnUpdateData = mpnUpdate;
        pinUpdate = new MutableLiveData<>(bool);
        this.pinUpdateData = pinUpdate;
        reminderUpdate = new MutableLiveData<>(bool);
        this.reminderUpdateData = reminderUpdate;
        events = new PendingLiveData();
        this.eventsView = events;
        // userDetails starts as 0, three empty strings, null, -1, false, a NotificationPreference
        // of false, false and 0, and null. The handlers change this one instance with setters.
        userDetails = new UserDetailsModel(0, "", "", "", null, -1, false, new NotificationPreference(false, false, 0), null);
    }
}
