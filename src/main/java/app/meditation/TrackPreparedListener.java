/*
 * Runs when the dialog's MediaPlayer finishes preparing. It starts playback and, only if the
 * dialog is still added, shows the pause icon, enables the footer, keeps the screen on during
 * playback and sets up the progress bar.
 */
package app.meditation;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.SignupBinding;

import com.incyte.voicesofmpn.R;


public final class TrackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MeditationPlayerDialog fragment;

    public TrackPreparedListener(MeditationPlayerDialog meditationPlayerDialog) {
        this.fragment = meditationPlayerDialog;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        MeditationPlayerDialog meditationPlayerDialog = this.fragment;
        Intrinsics.checkNotNullParameter(meditationPlayerDialog, "this$0");
        mediaPlayer.start();
        // Playback has already started at this point, so a dialog that is no longer added still
        // plays; only the view updates are skipped.
        if (meditationPlayerDialog.isAdded()) {
            SignupBinding binding = meditationPlayerDialog.binding;
            Intrinsics.checkNotNull(binding);
            ((AppCompatImageView) binding.g).setImageResource(R.drawable.ic_pause_icon);
            meditationPlayerDialog.setFooterEnable(true);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // getDuration gives milliseconds. The value is stored on the dialog and set as both
            // the bar's max and its progress, e.g. a 300000 ms track gives max 300000 and progress
            // 300000.
            double duration = meditationPlayerDialog.duration = mediaPlayer.getDuration();
            ProgressBar progressBar = (ProgressBar) binding.f;
            progressBar.setMax((int) duration);
            progressBar.setProgress((int) meditationPlayerDialog.duration);
        }
    }
}
