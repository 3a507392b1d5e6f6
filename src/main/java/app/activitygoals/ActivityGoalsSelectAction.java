/*
 * Handles a one-argument callback in two ways, chosen by mode. In mode 0 it expects a Boolean,
 * ignores its value and refreshes the goals screen. In any other mode it expects the tapped
 * ActivityByUser. It stores that activity in the view model, shows the bottom sheet and records
 * the update screen.
 */
package app.activitygoals;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

import com.zalrarix.incyte.models.ActivityByUser;
import com.zalrarix.incyte.ui.activityGoals.ActivityGoals;

import g8.i_2;

import kotlin.Unit;

public final class ActivityGoalsSelectAction extends i_2 implements f8.b_2 {

    public final int mode;
    public final ActivityGoals goals;

    public ActivityGoalsSelectAction(ActivityGoals goals, int mode) {
        super(1);
        this.mode = mode;
        this.goals = goals;
    }

    @Override
    public final Object m(Object value) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        ActivityGoals goals = this.goals;
        switch (mode) {
            case 0:
                ((Boolean) value).booleanValue();
                ActivityGoals.refreshGoals(goals);
                return unit;
            default:
                ActivityByUser activity = (ActivityByUser) value;
                // A null activity throws here before the view model or any UI is touched.
                Intrinsics.checkNotNullParameter(activity, "activityByUser");
                goals.getViewModel().selectedActivity = activity;
                FragmentManager fm = goals.getSupportFragmentManager();
                goals.bottomSheet.show(fm, "ActivityGoalsBottomSheet");
                goals.trackScreen("activity_goals_update_screen");
                return unit;
        }
    }
}
