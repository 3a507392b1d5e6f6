/*
 * Plays one meditation track full screen and reports it as read. onViewCreated takes the selected
 * type and the meditation from the shared MeditationViewModel and uses the detail with that type
 * for the duration label and audio URL. It then sends the read status, creates a MediaPlayer and
 * calls setUpPlayer, which prepares the stream asynchronously and starts a once-a-second progress
 * poll on the main-thread handler. The player, the posted callbacks and the binding live only as
 * long as the view: onDestroyView removes every callback, releases the player and clears the
 * binding, while onDismiss resets the player and calls flinch with true.
 */
package app.meditation

import android.content.DialogInterface
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.activity.c_2
import app.dialog2.closeOnBack
import app.binding.SignupBinding
import app.util.ViewUtils
import app.util.ViewUtils.isNetworkAvailable
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.models.MeditationData
import com.zalrarix.incyte.models.ResourceStatus
import com.zalrarix.incyte.models.SaveArticleResourceStatusModel
import com.zalrarix.incyte.ui.mindfulness.MeditationActivity

class MeditationPlayerDialog : DialogFragment() {

    //binding
    @JvmField
    var binding: SignupBinding? = null

    //values
    var meditationType: Int? = DEFAULT_STYLE
    @JvmField
    var duration: Double = .0
    /**
     * Called with true after every dismissal; when null, nothing is notified.
     */
    var flinch: ((Boolean) -> Unit)? = null
    var meditation: MeditationData? = null
    @JvmField
    var trackIndex = 0
    /**
     * Set in onViewCreated from the last detail whose type equals meditationType; stays null if
     * none matches.
     */
    var audioUrl: String? = null

    //media player
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    //handler
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    //viewModels
    val viewModel: MeditationViewModel by activityViewModels()

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * reset returns the player to its idle state, so setDataSource is allowed even on a player
     * used before; with mediaPlayer null every call is skipped. prepareAsync returns at once,
     * exceptions are only printed, and the progress poll is posted whether setup succeeded or not.
     */
    fun setUpPlayer() {
        try {
            mediaPlayer?.reset()
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer?.setDataSource(ViewUtils.resolveImageUrl(audioUrl))
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(TrackPreparedListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Initialize handler for updating progress
        handler.postDelayed(updateProgressRunnable, 1000)
    }

    /**
     * Requires a live binding, so it must not run after onDestroyView; when disabled, restartTrack
     * is drawn at half opacity.
     */
    fun setFooterEnable(isEnable: Boolean) {
        binding!!.run {
            if (isEnable) {
                restartTrack.isEnabled = isEnable
                restartTrack.alpha = 1.0f
            } else {
                restartTrack.isEnabled = isEnable
                restartTrack.alpha = 0.5f
            }
        }
    }

    fun setAsRead() {
        // A null or 0 isRead counts as unread; any other value means it was already sent and
        // nothing happens.
        if (meditation?.isRead != null && meditation?.isRead != 0) {
            return
        }
        // When offline, the status is sent only if a connection is back when Retry is tapped. Both branches
        // send the same single-entry payload.
        if (isNetworkAvailable()) {
            val resources = ArrayList<ResourceStatus>()
            // Only the last argument varies, the meditation id, which may be null.
            val resourceStatus = ResourceStatus(0, 1, 0, meditation?.id)
            resources.add(resourceStatus)

            val status = SaveArticleResourceStatusModel(resources)
            ArticleContainer.saveArticleStatusToServer(status)
        } else {
            ViewUtils.showNetworkError(this) {
                if (isNetworkAvailable()) {
                    val resources = ArrayList<ResourceStatus>()
                    val resourceStatus = ResourceStatus(0, 1, 0, meditation?.id)
                    resources.add(resourceStatus)

                    val status = SaveArticleResourceStatusModel(resources)
                    ArticleContainer.saveArticleStatusToServer(status)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Resetting first stops playback at once; the player itself is released in onDestroyView.
        mediaPlayer?.reset()
        super.onDismiss(dialog)
        flinch?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for it to apply.
        setStyle(STYLE_NORMAL, R.style.Incyte_PlayerFullScreenDialog)
        // Changes the host activity's window, not the dialog's.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.user_agree)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        val view = layoutInflater.inflate(R.layout.layout_music_player, null, false)
        // Same lookup pattern as elsewhere: missingId names the view being fetched, and all eight
        // are required.
        var missingId = R.id.guideline58
        val guideline58 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline58)
        if (guideline58 != null) {
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                missingId = R.id.ivBubbleBackground
                val ivBubbleBackground =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBubbleBackground)
                if (ivBubbleBackground != null) {
                    missingId = R.id.ivDiagonalBackground
                    val ivDiagonalBackground =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDiagonalBackground)
                    if (ivDiagonalBackground != null) {
                        missingId = R.id.meditationProgress
                        val meditationProgress =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.meditationProgress)
                        if (meditationProgress != null) {
                            missingId = R.id.playPauseButton
                            val playPauseButton =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.playPauseButton)
                            if (playPauseButton != null) {
                                missingId = R.id.restartTrack
                                val restartTrack =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.restartTrack)
                                if (restartTrack != null) {
                                    missingId = R.id.trackTimer
                                    val trackTimer =
                                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.trackTimer)
                                    if (trackTimer != null) {
                                        val newBinding = SignupBinding(
                                            view as ConstraintLayout,
                                            guideline58,
                                            ivBack,
                                            ivBubbleBackground,
                                            ivDiagonalBackground,
                                            meditationProgress,
                                            playPauseButton,
                                            restartTrack,
                                            trackTimer
                                        )
                                        binding = newBinding
                                        return newBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Passing null removes every callback and message posted to this handler, including the
        // progress poll and the runnable posted in onViewCreated.
        handler.removeCallbacksAndMessages(null)
        // The handler is cleared before the release, so no queued poll can reach a released
        // player; setting null turns later mediaPlayer?. calls into no-ops.
        mediaPlayer?.release()
        mediaPlayer = null
        // Clears the screen id that onViewCreated set.
        if (activity is MeditationActivity) {
            (activity as MeditationActivity).screenContentId = null
        }
    }

    /**
     * Sets progress to the playback position in milliseconds, e.g. 65000 after 65 s, and uses
     * binding?. so a run after the view is gone does nothing.
     */
    val updateProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            mediaPlayer?.getCurrentPosition()?.let { currentPosition ->
                // Update progress bar with the current playback position
                binding?.meditationProgress?.progress = currentPosition
            }
            // Reposting itself keeps the poll going until onDestroyView removes it.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen. Outside touches cannot dismiss it; Back goes through the back control.
        dialog?.let { dialog ->
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // By onStart the dialog and its window exist, so the full-screen size can be applied
            // here.
            dialog.window?.setLayout(width, height)
            dialog.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //check and assigned value
        meditationType = viewModel.position
        meditation = viewModel.meditation

        // screenContentId reads id/type, e.g. 42/3; a null id gives null/3.
        if (activity is MeditationActivity) {
            (activity as MeditationActivity).screenContentId =
                "${(meditation?.id)}/$meditationType"
            (activity as MeditationActivity).trackScreen("meditation_play_screen")
        }

        binding!!.run {
            // The restart control starts disabled and dimmed until setFooterEnable(true) is
            // called.
            setFooterEnable(false)
            playPauseButton.isSelected = true
            // Moves the progress bar above its siblings in drawing order.
            meditationProgress.bringToFront()

            // If several details share the type, the last one wins; if none matches, trackTimer
            // keeps its layout text.
            meditation?.content?.details?.forEach { detail ->
                if (detail.type == meditationType) {
                    trackTimer.text = detail.duration.toString()
                    audioUrl = detail.url.toString()
                }
            }

            //click listener
            playPauseButton.setOnClickListener(PlayerControlClickListener(this@MeditationPlayerDialog, 0))

            restartTrack.setOnClickListener(PlayerControlClickListener(this@MeditationPlayerDialog, 1))

            ivBack.setOnClickListener(PlayerControlClickListener(this@MeditationPlayerDialog, 2))
        }
        // Called before the player exists, so the read status goes out when the screen opens, not
        // when playback ends.
        setAsRead()

        // A new player is made for each view; onDestroyView released the previous one.
        mediaPlayer = MediaPlayer()
        setUpPlayer()
        // The countdown: the timer shows the time left, once a second.
        handler.postDelayed(c_2(this, 17), 1000)
        // Back is given the same listener, with 2, as ivBack, as the dialog is not cancelable.
        closeOnBack(PlayerControlClickListener(this, 2))
    }
}
