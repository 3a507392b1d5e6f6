/*
 * Tests the meditation screen that Home's card opens. `openMeditations` logs in, syncs categories,
 * opens Home, taps its bottom card, opens `MeditationActivity` from the recorded intent and waits
 * for its list. Each test taps a meditation row, which shows `MeditationBottomSheet`. It then
 * registers the chosen track with Robolectric's `ShadowMediaPlayer` so playback can prepare, taps
 * play, and checks what the screen shows or records afterwards.
 */
package com.zalrarix.incyte.ui.mindfulness

import com.zalrarix.incyte.ui.tap
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.meditation.MeditationBottomSheet
import app.meditation.MeditationPlayerDialog
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.OpenScreens
import com.zalrarix.incyte.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import app.util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class MeditationFlowTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val screens = OpenScreens()

    private fun openMeditations(): MeditationActivity {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        ArticleContainer.getCategoryDetailsFromServer()
        server.await("success", 24)
        val home = screens.open(HomeActivity::class.java)
        home.view<View>(R.id.cardBottom).tap()
        val screen = screens.open(MeditationActivity::class.java, shadowOf(home).nextStartedActivity)
        // The screen's own load is awaited so the tabs and list are filled before any test reads
        // them.
        server.await("success", 32)
        return screen
    }

    @Test
    fun homeCardOpensTheMeditationsByTopicAndPlaysTheChosenOne() {
        val screen = openMeditations()
        assertEquals("Breathing", screen.view<TabLayout>(R.id.tabLayout).getTabAt(0)!!.text)
        val list = screen.view<RecyclerView>(R.id.rvMeditation)
        // Measuring with an unspecified size and laying out at 1000 by 1000 creates the list's
        // rows, which `getChildAt` and the name look-ups need.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("Five-minute breathing", screen.view<TextView>(R.id.meditationName).text.toString())

        // The tap goes to the view holding the name, the row itself, not to the text.
        screen.view<View>(R.id.meditationName).let { (it.parent as View).tap() }
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its fragment tag; the cast fails if no sheet is shown.
        val sheet = screen.supportFragmentManager.findFragmentByTag("MeditationBottomSheet") as MeditationBottomSheet
        // The device's media player knows the track the server names.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ViewUtils.resolveImageUrl("meditations/301.wav")), ShadowMediaPlayer.MediaInfo(300_000, 0))
        // Play is tapped only after the track is registered, so the media player can prepare it.
        sheet.requireView().requireViewById<View>(R.id.btnPlayMeditation).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // Playing the meditation replaces the sheet with the player dialog, found by its own tag.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("MeditationPlayerDialog") is MeditationPlayerDialog)
        assertEquals(1, screen.viewModel.value.position)
    }

    @Test
    fun theOptionsSheetOffersEachVersionOfTheMeditation() {
        val screen = openMeditations()
        val list = screen.view<RecyclerView>(R.id.rvMeditation)
        // A layout pass creates the rows so they can be searched by name.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.meditationName)!!.text.toString() == "Calm evening breathing" }.tap()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("MeditationBottomSheet") as MeditationBottomSheet
        val options = sheet.requireView().requireViewById<RadioGroup>(R.id.meditationOptions)
        // The sheet lists one radio button per version, in this order.
        assertEquals(listOf("Music only", "Voice only", "Voice and music"),
            (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).text.toString() })

        // Chooses the second option, "Voice only".
        options.getChildAt(1).tap()
        // The voice-only version plays its own file, so that file is the one registered before
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ViewUtils.resolveImageUrl("meditations/302-voice.wav")), ShadowMediaPlayer.MediaInfo(480_000, 0))
        sheet.requireView().requireViewById<View>(R.id.btnPlayMeditation).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // After play, the screen's content id reflects the option chosen before play, here the
        // voice-only one.
        assertEquals("302/2", screen.screenContentId)
    }
}
