package app.meditation

import com.zalrarix.incyte.ui.tap
import android.media.MediaPlayer
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import com.zalrarix.incyte.containers.StandInServerRule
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

@RunWith(RobolectricTestRunner::class)
class MeditationPlayerDialogTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun playingAMeditationMarksItReadAndBackStopsIt() {
        server.signUpAndLogin("med@example.org", "secret-5")
        MeditationContainer.getMeditationResourceFromServer()
        server.await("success", 32)
        val meditation = MeditationContainer.getMeditationListFromRealm().single()
        assertEquals(0, meditation.isRead)
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(ViewUtils.resolveImageUrl("meditations/301.mp3")),
            ShadowMediaPlayer.MediaInfo(300_000, 0)
        )

        val activity = Robolectric.buildActivity(MeditationActivity::class.java).setup().get()
        ViewModelProvider(activity)[MeditationViewModel::class.java].apply {
            this.meditation = meditation
            position = 1
        }
        val player = MeditationPlayerDialog()
        player.show(activity.supportFragmentManager, "player")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("301/1", activity.screenContentId)
        assertEquals("5:00", player.binding!!.trackTimer.text.toString())
        server.await("success", 26)
        val mediaPlayer: MediaPlayer = player.mediaPlayer!!
        assertTrue(mediaPlayer.isPlaying)
        assertTrue(player.binding!!.restartTrack.isEnabled)
        assertEquals(300_000, player.binding!!.meditationProgress.max)

        player.binding!!.ivBack.tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isAdded)
        assertEquals(null, activity.screenContentId)
    }
}
