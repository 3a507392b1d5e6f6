/*
 * Forwards a view click to one of four optional actions held by a PromptFragment, picking the
 * action by the position fixed at construction. Positions pair up: 0 and 1 run firstAction, 2 and
 * 3 run fourthAction, 4 and 5 run thirdAction, and 6 or any other value, negative ones included,
 * runs secondAction. Each action is read from the owner at click time, so an action assigned after
 * the listener was attached is still used.
 */
package app.peldenor;

import android.view.View;

import app.functions.ZeroArgAction;

public final class NudgeClickListener implements View.OnClickListener {
    /**
     * Selects the action slot. No range check is made, so an out-of-range value falls to
     * secondAction instead of failing.
     */
    public final int position;
    public final PromptFragment owner;

    public NudgeClickListener(PromptFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                ZeroArgAction zeroArgAction = this.owner.firstAction;
                // A null slot makes the click a no-op instead of throwing. A click that arrives
                // before the owner has set that action is simply dropped.
                if (zeroArgAction != null) {
                    zeroArgAction.invoke();
                    return;
                }
                return;
            case 1:
                ZeroArgAction zeroArgAction2 = this.owner.firstAction;
                if (zeroArgAction2 != null) {
                    zeroArgAction2.invoke();
                    return;
                }
                return;
            case 2:
                ZeroArgAction zeroArgAction3 = this.owner.fourthAction;
                if (zeroArgAction3 != null) {
                    zeroArgAction3.invoke();
                    return;
                }
                return;
            case 3:
                ZeroArgAction zeroArgAction4 = this.owner.fourthAction;
                if (zeroArgAction4 != null) {
                    zeroArgAction4.invoke();
                    return;
                }
                return;
            case 4:
                ZeroArgAction zeroArgAction5 = this.owner.thirdAction;
                if (zeroArgAction5 != null) {
                    zeroArgAction5.invoke();
                    return;
                }
                return;
            case 5:
                ZeroArgAction zeroArgAction6 = this.owner.thirdAction;
                if (zeroArgAction6 != null) {
                    zeroArgAction6.invoke();
                    return;
                }
                return;
            case 6:
                ZeroArgAction zeroArgAction7 = this.owner.secondAction;
                if (zeroArgAction7 != null) {
                    zeroArgAction7.invoke();
                    return;
                }
                return;
            default:
                ZeroArgAction zeroArgAction8 = this.owner.secondAction;
                if (zeroArgAction8 != null) {
                    zeroArgAction8.invoke();
                    return;
                }
                return;
        }
    }
}
