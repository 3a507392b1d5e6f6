/*
 * Plays a meditation through MeditationPlayerDialog against the rule's server and checks the
 * timer, the progress bar, the read flag set when the player closes, and that the back key closes
 * it too. openPlayer opens the dialog through MeditationActivity and finds it by its tag. The test
 * gives Robolectric's MediaPlayer the length of the served sound, so idling the looper for a span
 * of time advances playback.
 */
package app.meditation

import com.zalrarix.incyte.ui.tap
import android.media.MediaPlayer
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.containers.mindfulness.MeditationContainer
import com.zalrarix.incyte.ui.mindfulness.MeditationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.time.Duration
import javax.sound.sampled.AudioSystem

@RunWith(RobolectricTestRunner::class)
class MeditationPlayerDialogTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Idling before the lookup lets the dialog's fragment transaction run; the cast fails the test
     * if the tag holds something else.
     */
    private fun MeditationActivity.openPlayer(): MeditationPlayerDialog {
        MeditationActivity.openPlayer(this)
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag("MeditationPlayerDialog") as MeditationPlayerDialog
    }

    @Test
    fun thePlayerCountsDownAndClosingItShowsTheMeditationPlayed() {
        server.signUpAndLogin("med@example.org", "secret-5")
        // Both content fetches (requests 24 and 32) are answered before the activity starts, and
        // the started activity fetches the meditations again.
        ArticleContainer.getCategoryDetailsFromServer()
        server.await("success", 24)
        MeditationContainer.getMeditationResourceFromServer()
        server.await("success", 32)
        val activity = Robolectric.buildActivity(MeditationActivity::class.java).setup().get()
        server.await("success", 32)
        // Fetched twice, each of the two meditations is stored and listed once.
        assertEquals(2, activity.meditationList.size)
        assertEquals(2, activity.adapter.itemCount)
        val meditation = activity.meditationList.single { it.id == 301 }
        assertEquals(0, meditation.isRead)
        // The device's player learns the length of the sound the server serves for the meditation.
        val url = ViewUtils.resolveImageUrl("meditations/301.wav")
        val sound = AudioSystem.getAudioInputStream(URL(url))
        // Frames divided by frames per second, times 1000, give milliseconds; for example
        // 13,230,000 frames at 44,100 per second give 300,000 ms.
        val millis = (sound.frameLength * 1000 / sound.format.frameRate).toInt()
        // ShadowMediaPlayer knows a data source's duration only once it is registered; the 0 is
        // MediaInfo's preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(millis, 0))
        // The meditation and position are set on the activity's MeditationViewModel before the
        // dialog opens, and screenContentId later reads back as id/position.
        ViewModelProvider(activity)[MeditationViewModel::class.java].apply {
            this.meditation = meditation
            position = 1
        }

        val player = activity.openPlayer()
        assertEquals("301/1", activity.screenContentId)
        assertEquals("5:00", player.binding!!.trackTimer.text.toString())
        server.await("success", 26)
        val mediaPlayer: MediaPlayer = player.mediaPlayer!!
        assertTrue(mediaPlayer.isPlaying)
        assertTrue(player.binding!!.restartTrack.isEnabled)
        assertEquals(millis, player.binding!!.meditationProgress.max)
        // Advancing the clock to one second before the end leaves the progress between 1 and the
        // maximum and the timer at 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 1000L))
        assertFalse(player.binding!!.meditationProgress.isIndeterminate)
        assertTrue(player.binding!!.meditationProgress.progress in 1 until millis)
        assertEquals("00:01", player.binding!!.trackTimer.text.toString())

        player.binding!!.ivBack.tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isAdded)
        assertEquals(null, activity.screenContentId)
        assertEquals(1, activity.meditationList.single { it.id == 301 }.isRead)

        // Back closes the player as its back button does.
        val again = activity.openPlayer()
        // A full key press sends both the down and the up event to the dialog.
        again.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        again.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.isAdded)
    }
}
