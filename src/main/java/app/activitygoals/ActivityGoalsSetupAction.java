/*
 * Runs a zero-argument callback on the activity-goals screen. Type 0 loads the goals and any other
 * type refreshes them. Both outer branches run the same inner switch, so the result depends only
 * on type. Every path returns Unit.
 */
package app.activitygoals;

import com.zalrarix.incyte.ui.activityGoals.ActivityGoals;

import g8.i_2;

import kotlin.Unit;

public final class ActivityGoalsSetupAction extends i_2 implements app.functions.a_2 {

    public final int type;
    public final ActivityGoals goals;

    public ActivityGoalsSetupAction(ActivityGoals goals, int type) {
        super(0);
        this.type = type;
        this.goals = goals;
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        ActivityGoals goals = this.goals;
        // Example: with type 3 the outer default branch runs, and its inner switch also takes the
        // default, so refreshGoals is called.
        switch (type) {
            case 0:
                switch (type) {
                    case 0:
                        goals.loadGoals();
                        break;
                    default:
                        ActivityGoals.refreshGoals(goals);
                        break;
                }
                return unit;
            default:
                switch (type) {
                    case 0:
                        goals.loadGoals();
                        break;
                    default:
                        ActivityGoals.refreshGoals(goals);
                        break;
                }
                return unit;
        }
    }
}
