/*
 * Keeps the user's activity list and the activity last chosen in the list, held in a lifecycle
 * ViewModel.
 */
package app.activitygoals;

import androidx.lifecycle.ViewModel;

import com.zalrarix.incyte.models.ActivityByUser;

import java.util.ArrayList;
import java.util.List;

public final class ActivityGoalsViewModel extends ViewModel {
    public List<ActivityByUser> activities = new ArrayList<>();
    public ActivityByUser selectedActivity;
}
