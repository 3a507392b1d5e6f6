package androidx.activity;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.binding.SignupBinding;
import app.meditation.MeditationPlayerDialog;

/**
 * Runnable whose task is chosen by h; i must be of the type the chosen case casts to, or a
 * ClassCastException is thrown. Kind 17 is the meditation player's countdown.
 */
public final class c_2 implements Runnable {

    // Selects which task run() performs.
    public final int h;
    // The object the selected task works on.
    public final Object i;

    public c_2(Object target, int kind) {
        this.h = kind;
        this.i = target;
    }

    @Override
    public final void run() {
        int kind = this.h;
        switch (kind) {
            case 17: {
                MeditationPlayerDialog meditationPlayerDialog = (MeditationPlayerDialog) this.i;
                if (meditationPlayerDialog.mediaPlayer != null) {
                    Integer currentPosition = meditationPlayerDialog.mediaPlayer.getCurrentPosition();
                    Intrinsics.checkNotNull(currentPosition);
                    // Updates only once playback has a position above zero.
                    if (currentPosition.intValue() > 0) {
                        MediaPlayer mediaPlayer = meditationPlayerDialog.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer);
                        meditationPlayerDialog.trackIndex = mediaPlayer.getCurrentPosition();
                        SignupBinding signupBinding = meditationPlayerDialog.binding;
                        Intrinsics.checkNotNull(signupBinding);
                        ((ProgressBar) signupBinding.f).setSecondaryProgress(meditationPlayerDialog.trackIndex);
                        // Remaining time is duration minus the current position; e.g.
                        // 125,000 ms shows as 02:05, the seconds being total seconds minus whole
                        // minutes.
                        double remainingMillis = meditationPlayerDialog.duration - meditationPlayerDialog.trackIndex;
                        SignupBinding signupBinding2 = meditationPlayerDialog.binding;
                        Intrinsics.checkNotNull(signupBinding2);
                        MaterialTextView materialTextView = (MaterialTextView) signupBinding2.j;
                        Object[] formatArgs = new Object[2];
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        formatArgs[0] = timeUnit.toMinutes(MathKt.roundToLong(remainingMillis));
                        formatArgs[1] = timeUnit.toSeconds(MathKt.roundToLong(remainingMillis)) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(MathKt.roundToLong(remainingMillis)));
                        String format = String.format("%02d:%02d", Arrays.copyOf(formatArgs, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        materialTextView.setText(format);
                    }
                }
                // Reposts itself every 1000 ms even when the player is null, so ticking continues
                // until the handler drops this callback.
                meditationPlayerDialog.handler.postDelayed(this, 1000L);
                break;
            }
        }
    }
}
