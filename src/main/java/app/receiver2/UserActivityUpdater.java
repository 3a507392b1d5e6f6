/*
 * Two-argument callback for the activities screen. h casts its arguments to a UserActivity and a
 * Boolean and passes them to onActivityChanged. A true flag adds the activity to the view model's
 * userActivities unless one with the same name is already there. A false flag removes every entry
 * with that name.
 */
package app.receiver2;

import kotlin.jvm.internal.Intrinsics;
import com.zalrarix.incyte.models.UserActivity;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Keeps the view model's userActivities in step with an activity's checked state. Both modes
 * do the same thing; they differ only in the mode numbers passed to the matcher and the predicate.
 */
public final class UserActivityUpdater extends g8.i_2 implements f8.c_2 {
    public final int mode;
    public final ActivitiesFragment parent;

    public UserActivityUpdater(ActivitiesFragment activitiesFragment, int mode) {
        super(2);
        this.mode = mode;
        this.parent = activitiesFragment;
    }

    public final void onActivityChanged(UserActivity userActivity, boolean bl2) {
        ActivitiesFragment activitiesFragment = this.parent;
        switch (this.mode) {
            case 0:
                {
                    if (bl2) {
                        // Adds the activity only if no entry with the same name is selected yet.
                        UserActivity match = null;
                        // Entries match by name, not by instance. With [Walking, Reading]
                        // selected, a checked Reading from another object finds the existing
                        // entry, so nothing is added and this path never adds a second entry of
                        // the same name.
                        for (Object item : activitiesFragment.getViewModel().userActivities) {
                            if (Intrinsics.areEqual(((UserActivity) item).getActivity(), userActivity.getActivity())) {
                                match = (UserActivity) item;
                                break;
                            }
                        }
                        if (match == null) {
                            activitiesFragment.getViewModel().userActivities.add(userActivity);
                        }
                        return;
                    }
                    ArrayList selectedActivities = activitiesFragment.getViewModel().userActivities;
                    UserActivityMatcher matcher = new UserActivityMatcher(userActivity, 1);
                    // removeIf drops every entry whose name matches, not just the first. Matcher
                    // mode 1 and predicate mode 1 take the same paths as the other modes, so
                    // unchecking Reading in [Walking, Reading] leaves [Walking].
                    selectedActivities.removeIf(new FunctionPredicate(matcher, 1));
                    return;
                }
            default:
                {
                    if (bl2) {
                        UserActivity match = null;
                        for (Object item : activitiesFragment.getViewModel().userActivities) {
                            if (Intrinsics.areEqual(((UserActivity) item).getActivity(), userActivity.getActivity())) {
                                match = (UserActivity) item;
                                break;
                            }
                        }
                        if (match == null) {
                            activitiesFragment.getViewModel().userActivities.add(userActivity);
                        }
                        return;
                    }
                    ArrayList selectedActivities = activitiesFragment.getViewModel().userActivities;
                    UserActivityMatcher matcher = new UserActivityMatcher(userActivity, 2);
                    selectedActivities.removeIf(new FunctionPredicate(matcher, 2));
                    return;
                }
        }
    }

    @Override
    public final Object h(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A null second argument fails when it is unboxed to boolean.
                this.onActivityChanged((UserActivity) object, (Boolean) object2);
                return unit;
            default:
                this.onActivityChanged((UserActivity) object, (Boolean) object2);
                return unit;
        }
    }
}
