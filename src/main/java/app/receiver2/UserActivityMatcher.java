/*
 * Serves as a removal test. m casts its argument to UserActivity and asks matches whether that
 * entry's name equals the one held in activity, returning a boxed Boolean. UserActivityUpdater
 * wraps it in FunctionPredicate for ArrayList.removeIf.
 */
package app.receiver2;

import kotlin.jvm.internal.Intrinsics;
import com.zalrarix.incyte.models.UserActivity;


/**
 * Matches UserActivity entries by comparing their activity names through Intrinsics.areEqual, not by instance.
 * All modes behave the same.
 */
public final class UserActivityMatcher extends g8.i_2 implements f8.b_2 {
    public final int mode;
    public final UserActivity activity;

    public UserActivityMatcher(UserActivity userActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = userActivity;
    }

    public final Boolean matches(UserActivity userActivity) {
        UserActivity userActivity2 = this.activity;
        switch (this.mode) {
            case 0:
                // areEqual treats two null names as equal, so entries with no activity name all
                // match a held activity that also has none.
                return Intrinsics.areEqual(userActivity.getActivity(), userActivity2.getActivity());
            case 1:
                return Intrinsics.areEqual(userActivity.getActivity(), userActivity2.getActivity());
            default:
                return Intrinsics.areEqual(userActivity.getActivity(), userActivity2.getActivity());
        }
    }

    @Override
    public final Object m(Object object) {
        switch (this.mode) {
            case 0:
                return this.matches((UserActivity) object);
            case 1:
                return this.matches((UserActivity) object);
            default:
                return this.matches((UserActivity) object);
        }
    }
}
