/*
 * Click handler for MeditationPlayerDialog whose action depends on the mode given at construction.
 * Mode 0 toggles play and pause on the dialog's MediaPlayer and updates the control icon and its
 * selected state. Mode 1 disables the footer and sets the player up again. Any other mode stops
 * playback if it is running, clears the dialog's handler and dismisses the dialog. Every mode acts
 * on the dialog's shared mediaPlayer, binding and handler fields.
 */
package app.meditation;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.SignupBinding;

import com.incyte.voicesofmpn.R;


public final class PlayerControlClickListener implements View.OnClickListener {
    public final MeditationPlayerDialog fragment;
    public final int mode;

    public PlayerControlClickListener(MeditationPlayerDialog meditationPlayerDialog, int mode) {
        this.mode = mode;
        this.fragment = meditationPlayerDialog;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        MeditationPlayerDialog meditationPlayerDialog = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(meditationPlayerDialog, "this$0");
                MediaPlayer player = meditationPlayerDialog.mediaPlayer;
                // Mode 0 requires a player: a null mediaPlayer throws here, before any icon
                // changes.
                Intrinsics.checkNotNull(player);
                // The selected state follows playback: false with the play icon after pausing,
                // true with the pause icon after starting.
                if (player.isPlaying()) {
                    MediaPlayer currentPlayer = meditationPlayerDialog.mediaPlayer;
                    if (currentPlayer != null) {
                        currentPlayer.pause();
                    }
                    SignupBinding binding = meditationPlayerDialog.binding;
                    Intrinsics.checkNotNull(binding);
                    ((AppCompatImageView) binding.g).setSelected(false);
                    SignupBinding currentBinding = meditationPlayerDialog.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((AppCompatImageView) currentBinding.g).setImageResource(R.drawable.ic_play_track_icon);
                } else {
                    MediaPlayer currentPlayer = meditationPlayerDialog.mediaPlayer;
                    if (currentPlayer != null) {
                        currentPlayer.start();
                    }
                    SignupBinding binding = meditationPlayerDialog.binding;
                    Intrinsics.checkNotNull(binding);
                    ((AppCompatImageView) binding.g).setSelected(true);
                    SignupBinding currentBinding = meditationPlayerDialog.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((AppCompatImageView) currentBinding.g).setImageResource(R.drawable.ic_pause_track_icon);
                }
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(meditationPlayerDialog, "this$0");
                // The footer is disabled before setUpPlayer runs and stays off until something
                // calls setFooterEnable(true), as TrackPreparedListener does once a track is
                // prepared.
                meditationPlayerDialog.setFooterEnable(false);
                meditationPlayerDialog.setUpPlayer();
                return;
            default: {
                Intrinsics.checkNotNullParameter(meditationPlayerDialog, "this$0");
                MediaPlayer player = meditationPlayerDialog.mediaPlayer;
                // Unlike mode 0, a null player is allowed here, and stop is skipped when nothing
                // is playing.
                if (player != null && player.isPlaying()) {
                    MediaPlayer currentPlayer = meditationPlayerDialog.mediaPlayer;
                    Intrinsics.checkNotNull(currentPlayer);
                    currentPlayer.stop();
                }
                // A null token removes every pending callback and message on the handler before
                // the dialog is dismissed.
                meditationPlayerDialog.handler.removeCallbacksAndMessages(null);
                meditationPlayerDialog.dismiss();
                return;
            }
        }
    }
}
