package app.binding;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Holds only the motion layout and offers no getRoot like ItemCardBinding.
 */
public final class MotionLayoutBinding {
    public final MotionLayout motionLayout;

    // The trailing int is accepted but not used.
    public MotionLayoutBinding(MotionLayout motionLayout, int variant) {
        this.motionLayout = motionLayout;
    }
}
