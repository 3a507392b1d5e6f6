package com.zalrarix.incyte.ui

import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.login.PinEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReturnFromBackgroundTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun theAppComingBackFromTheBackgroundAsksForThePin() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(home.get()).nextStartedActivity
        home.pause().stop()
        assertNull(shadowOf(home.get()).nextStartedActivity)

        home.start()
        val asked = shadowOf(home.get()).nextStartedActivity
        assertEquals(PinEntryActivity::class.java.name, asked.component!!.className)
        assertTrue(asked.getBooleanExtra("fromBackground", false))
    }
}
