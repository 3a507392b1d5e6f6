/*
 * Runs a stored action once an animation ends, and does nothing on start, repeat or cancel apart
 * from the non-null check on the animator. A null callback makes the end event a no-op as well.
 */
package app.donutchart;

import android.animation.Animator;

import app.actions.DialogConfirmListener;
import app.functions.ZeroArgAction;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndCallback implements Animator.AnimatorListener {
    public final ZeroArgAction callback;

    /**
     * A DialogConfirmListener is stored as a ZeroArgAction.
     */
    public AnimationEndCallback(DialogConfirmListener dialogConfirmListener) {
        this.callback = dialogConfirmListener;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ZeroArgAction zeroArgAction = this.callback;
        if (zeroArgAction != null) {
            // Runs only on end; a cancelled animation still gets this call from Android after
            // onAnimationCancel.
            zeroArgAction.resume();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
