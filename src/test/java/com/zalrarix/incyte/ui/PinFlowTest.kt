package com.zalrarix.incyte.ui

import android.os.Looper
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.ui.createPin.CreatePinActivity
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.login.PinEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinFlowTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun mismatchedPinsShowTheErrorAndMatchingOnesAreStoredAndOpenHome() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        val activity = Robolectric.buildActivity(CreatePinActivity::class.java).setup().get()
        activity.click(R.id.btnCreatePin)
        shadowOf(Looper.getMainLooper()).idle()

        activity.type(R.id.etPin, "1234")
        activity.type(R.id.etConfirmPin, "4321")
        activity.click(R.id.btnContinue)
        assertEquals(activity.getString(R.string.pin_mismatch), activity.view<TextInputLayout>(R.id.tilConfirmPin).error)
        assertNull(UserAuthContainer.getUserPin())

        activity.type(R.id.etConfirmPin, "1234")
        activity.click(R.id.btnContinue)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1234", UserAuthContainer.getUserPin())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPinStaysAndTheRightOneOpensHome() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        UserAuthContainer.saveUserPinToRealm("1234")
        val activity = Robolectric.buildActivity(PinEntryActivity::class.java).setup().get()

        activity.type(R.id.etPinEntry, "9999")
        activity.click(R.id.btnPinEntryContinue)
        assertEquals(activity.getString(R.string.invalid_pin_attempt, 2), activity.view<TextInputLayout>(R.id.tilPinEntry).error)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        activity.type(R.id.etPinEntry, "1234")
        activity.click(R.id.btnPinEntryContinue)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
