/*
 * Drives one donut line from a ValueAnimator. On each frame, a Float animated value is written to
 * the line's progress and the dash effect is recomputed. The view is invalidated every frame, so a
 * non-Float value leaves progress unchanged but still triggers a redraw.
 */
package app.donutchart;

import android.animation.ValueAnimator;
import android.view.View;

import app.futured.donut.DonutProgressView;

import kotlin.jvm.internal.Intrinsics;

public final class LineAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DonutProgressView view;
    public final DonutLine line;

    public LineAnimatorUpdateListener(DonutProgressView donutProgressView, DonutLine donutLine) {
        this.view = donutProgressView;
        this.line = donutLine;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View progressView = this.view;
        Intrinsics.checkNotNullParameter(progressView, "this$0");
        DonutLine line = this.line;
        Intrinsics.checkNotNullParameter(line, "$line");
        Float animatedProgress = null;
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            animatedProgress = (Float) animatedValue;
        }
        if (animatedProgress != null) {
            // updatePathEffect() has to follow the assignment, because setting progress alone does
            // not change the paint.
            line.progress = animatedProgress.floatValue();
            line.updatePathEffect();
        }
        progressView.invalidate();
    }
}
