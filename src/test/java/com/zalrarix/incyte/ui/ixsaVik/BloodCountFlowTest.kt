package com.zalrarix.incyte.ui.ixsaVik

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.peldenor.HomeFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BloodCountFlowTest {
    @get:Rule
    val server = StandInServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens Home and taps the blood count row of its tracking sheet. */
    private fun openTrackingSheetRow(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.fabExtended)!!.performClick()
        idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("TrackingModalBottomSheet") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.tvTrackBloodCounts)!!.performClick()
        idle()
        return home
    }

    /** Taps a button of the targets intro dialog and opens the blood count screen Home asked for. */
    private fun answerTargetsIntro(home: HomeActivity, button: Int): CreateIxsaVikActivity {
        val dialog = home.supportFragmentManager.findFragmentByTag("BloodDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(button)!!.performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CreateIxsaVikActivity::class.java, intent).setup().get()
    }

    private fun CreateIxsaVikActivity.typeValues(vararg values: String) {
        listOf(binding.firstInputLayout, binding.secondInputLayout, binding.thirdInputLayout, binding.fourthInputLayout)
            .forEachIndexed { index, layout -> layout.editText!!.setText(values[index]) }
    }

    /** Opens the date picker from the date field and confirms its day (today). */
    private fun CreateIxsaVikActivity.pickToday() {
        binding.etDate.performClick()
        idle()
        val picker = supportFragmentManager.findFragmentByTag("IxsaVikDatePicker") as MaterialDatePicker<*>
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idle()
    }

    @Test
    fun aCountIsRecordedFromTheTrackingSheet() {
        server.signUpAndLogin("count@example.org", "secret-8")
        val home = openTrackingSheetRow()
        val screen = answerTargetsIntro(home, R.id.skipButton)

        screen.typeValues("13.5", "41", "6.2", "250")
        screen.pickToday()
        server.await("success", 10)
        screen.binding.saveButton.performClick()
        server.await("success", 9)
        idle()

        assertTrue(screen.isFinishing)
        IxsaVikContainer.getBloodCountsFromServer("", "")
        val listed = server.await("success", 10).getSerializableExtra("IxsaVikListIntentKey") as List<*>
        assertEquals(listOf(250), listed.map { (it as IxsaVikClassModel).plateletCount })
    }

    @Test
    fun aCountNeedsItsDateAndFourValuesAboveZero() {
        server.signUpAndLogin("rules@example.org", "secret-8")
        val screen = Robolectric.buildActivity(CreateIxsaVikActivity::class.java).setup().get()
        screen.binding.saveButton.performClick()
        val required = screen.getString(R.string.field_required_validation)
        assertEquals(listOf(required, required, required, required), screen.valueErrors())
        assertEquals(screen.getString(R.string.date_selection_validation), screen.binding.etDate.error)

        screen.typeValues("0", "41", "6.2", "250")
        screen.pickToday()
        server.await("success", 10)
        screen.binding.saveButton.performClick()
        idle()
        assertEquals(listOf(screen.getString(R.string.ixsavik_value_validation), null, null, null), screen.valueErrors())
        assertTrue(server.broadcasts.none { it.getIntExtra("requestid", -1) == 9 })
    }

    @Test
    fun aCountAlreadyStoredForTheDayIsReplacedOnlyOnceConfirmed() {
        server.signUpAndLogin("again@example.org", "secret-8")
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel(today, 1, 12.0, 40.0, 6.0, 200))
        server.await("success", 9)
        val screen = Robolectric.buildActivity(CreateIxsaVikActivity::class.java).setup().get()
        screen.typeValues("13.5", "41", "6.2", "250")
        screen.pickToday()
        server.await("success", 10)
        idle()
        // The day's count exists: the user keeps the date ("use it" sets the stored count).
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()

        screen.binding.saveButton.performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        assertTrue(server.broadcasts.none { it.getIntExtra("requestid", -1) == 9 })
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        server.await("success", 9)

        IxsaVikContainer.getBloodCountsFromServer(today, today)
        val listed = server.await("success", 10).getSerializableExtra("IxsaVikListIntentKey") as List<*>
        assertEquals(listOf(250), listed.map { (it as IxsaVikClassModel).plateletCount })
    }

    private fun CreateIxsaVikActivity.valueErrors() =
        listOf(binding.firstInputLayout, binding.secondInputLayout, binding.thirdInputLayout, binding.fourthInputLayout).map { it.error?.toString() }
}
