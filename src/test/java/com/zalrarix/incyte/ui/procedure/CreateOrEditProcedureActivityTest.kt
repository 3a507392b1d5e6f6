/*
 * Tests `CreateOrEditProcedureActivity`, the form that adds, moves and deletes a procedure. Forms
 * are built with Robolectric controllers. `finishedResult` reads a form's result flag and then
 * tears the form down, so it does not react to later server reports. `phlebotomies` clears the
 * recorded broadcasts, asks the server for all procedures across a wide range and keeps the dates
 * of type 1. `pickDate` drives the Material date picker through its real views. The tests cover
 * validation, a create, move and delete started from Home, and refusing a second procedure on one
 * day.
 */
package com.zalrarix.incyte.ui.procedure

import com.zalrarix.incyte.ui.tap
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.peldenor.HomeFragment
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.ProcedureModel
import com.zalrarix.incyte.ui.OpenScreens
import com.zalrarix.incyte.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zalrarix.incyte.models.Procedures
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class CreateOrEditProcedureActivityTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val screens = OpenScreens()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the form; a finished form is closed with [finishedResult], so that it hears no later form's answers. */
    private fun form(intent: Intent) = Robolectric.buildActivity(CreateOrEditProcedureActivity::class.java, intent).setup()

    private fun ActivityController<CreateOrEditProcedureActivity>.finishedResult(): Boolean {
        // The result flag defaults to false when the form set no such extra.
        val result = shadowOf(get()).resultIntent.getBooleanExtra("didUpdateIxsaVik", false)
        // The form is taken through pause, stop and destroy in lifecycle order before its result
        // is returned.
        pause().stop().destroy()
        return result
    }

    /** The phlebotomy dates the server holds. */
    private fun phlebotomies(): List<String> {
        // The forms' own look-ups of the day were answered earlier.
        server.broadcasts.clear()
        // The range is wide enough to include any date a test records.
        ProcedureContainer.getProceduresFromServer("2000-01-01", "2100-01-01")
        // `await` returns the broadcast intent, whose extra holds the server's procedure list.
        val listed = server.await("success", 11).getSerializableExtra(ProcedureContainer.PROCEDURE_LIST_INTENT_KEY) as List<*>
        // `first` throws if the answer has no type 1 entry, so an absent group fails loudly rather
        // than reading as empty.
        return listed.map { it as Procedures }.first { it.procedureType == 1 }.procedureData.map { it.dateRecord }
    }

    /** Opens the date picker from the date field, taps [day] of this month when given, and confirms. */
    private fun CreateOrEditProcedureActivity.pickDate(day: Int? = null) {
        (binding.inputField as View).tap()
        idle()
        // `requireDialog` throws if the picker fragment is not showing its dialog.
        val picker = (supportFragmentManager.findFragmentByTag("ProcedureDatePicker") as DialogFragment).requireDialog()
        if (day != null) {
            val month = picker.findViewById<GridView>(com.google.android.material.R.id.month_grid)!!
            // The day cell is found by its text, the day number, within the current month's grid.
            val cell = (0 until month.childCount).map { month.getChildAt(it) }.first { (it as TextView).text == day.toString() }
            // `check` throws unless the cell is shown and has a size, so the click below lands
            // only on a laid-out day.
            check(cell.isShown && cell.width > 0 && cell.height > 0)
            // Clicking the grid item at the cell's position selects that day, as a touch would.
            month.performItemClick(cell, month.getPositionForView(cell), 0)
        }
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.tap()
        idle()
    }

    @Test
    fun saveChecksTheStoredProceduresOfTheDateOrAsksForOne() {
        server.signUpAndLogin("pat@example.org", "secret-8")
        val activity = Robolectric.buildActivity(CreateOrEditProcedureActivity::class.java).setup().get()

        // Saving with an empty date sets an error on the date field and sends nothing.
        activity.findViewById<View>(R.id.saveButton)!!.tap()
        assertNotNull((activity.binding.newPasswordOrDateLayout as TextInputLayout).error)

        (activity.binding.inputField as TextView).text = "Sun, Mar 10, 2024"
        activity.findViewById<View>(R.id.saveButton)!!.tap()
        // With a date typed, save shows `anchorView` while the day's procedures are fetched.
        assertEquals(View.VISIBLE, activity.anchorView?.visibility)
        val listed = server.await("success", 11).getSerializableExtra(ProcedureContainer.PROCEDURE_LIST_INTENT_KEY) as List<*>
        // A new account gets one group for each of types 1, 2 and 3, all of them empty.
        assertEquals(listOf(1, 2, 3), listed.map { (it as Procedures).procedureType })
        assertTrue(listed.all { (it as Procedures).procedureData.isEmpty() })
    }

    @Test
    fun aProcedureIsCreatedFromHomeThenEditedAndDeletedOnTheServer() {
        server.signUpAndLogin("proc@example.org", "secret-8")
        val home = screens.open(HomeActivity::class.java)
        // Home's start-up sync stores the user's details, whose MPN type is the procedure's.
        server.await("success", 17)
        // The extended button opens Home's tracking sheet, whose procedure item starts the form
        // for a result.
        home.findViewById<View>(R.id.fabExtended)!!.tap()
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().trackingSheet.requireView().findViewById<View>(R.id.llTrackProcedure)!!.tap()
        // The form is built from the intent Home recorded, so it receives Home's extras.
        val addForm = form(shadowOf(home).nextStartedActivityForResult.intent)
        val add = addForm.get()
        assertEquals(listOf(add.getString(R.string.add_procedure), add.getString(R.string.procedure_type_phlebotomy)),
            listOf(R.id.tvProcedureTitle, R.id.tvProcedureType).map { add.findViewById<TextView>(it)!!.text.toString() })
        // Confirming without tapping a day keeps the picker's preset date, which the check at
        // `phlebotomies` expects to be today in UTC.
        add.pickDate()
        add.findViewById<View>(R.id.saveButton)!!.tap()
        server.await("success", 7)
        // A completed save finishes the form with its result flag set.
        assertTrue(addForm.finishedResult())
        val today = LocalDate.now(ZoneOffset.UTC)
        assertEquals(listOf(today.toString()), phlebotomies())

        // Opened as a History row opens it: the date moves to another day of the month.
        val day = if (today.dayOfMonth == 1) 2 else 1
        val editIntent = Intent().putExtra("isEditFlow", true).putExtra("selectedProcedure", ProcedureModel(1, today.toString()))
        // The edit form is opened the way a History row opens it, with `isEditFlow` set and the
        // stored procedure passed in.
        val edit = form(editIntent.setClass(home, CreateOrEditProcedureActivity::class.java))
        edit.get().pickDate(day)
        edit.get().findViewById<View>(R.id.saveButton)!!.tap()
        // Replaced: the old record deleted, the new one created.
        server.await("success", 12)
        server.await("success", 7)
        assertTrue(edit.finishedResult())
        // For example, on the 17th with day 1 picked, the stored date becomes the 1st of the same
        // month.
        val moved = today.withDayOfMonth(day).toString()
        assertEquals(listOf(moved), phlebotomies())

        // Reuses the same intent, and `putExtra` replaces `selectedProcedure` with the moved date.
        val delete = form(editIntent.putExtra("selectedProcedure", ProcedureModel(1, moved)))
        delete.get().findViewById<View>(R.id.deleteProcedureButton)!!.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        server.await("success", 12)
        assertTrue(delete.finishedResult())
        // After the delete the server holds no phlebotomy date.
        assertEquals(emptyList<String>(), phlebotomies())
    }

    @Test
    fun aProcedureOnADayThatHasOneAsksAndSavesNothing() {
        server.signUpAndLogin("dup@example.org", "secret-8")
        // Fetches the user's details before the forms open, as Home's start-up sync does.
        UserContainer.getUserDetailsFromServer()
        server.await("success", 17)
        val first = form(Intent())
        first.get().pickDate()
        first.get().findViewById<View>(R.id.saveButton)!!.tap()
        // The first form's create is awaited, and it finishes with its flag set.
        server.await("success", 7)
        assertTrue(first.finishedResult())
        // The first form's look-up of the day was answered earlier.
        server.broadcasts.clear()

        val second = form(Intent())
        second.get().pickDate()
        second.get().findViewById<View>(R.id.saveButton)!!.tap()
        // The second save's look-up of the day finds the first procedure.
        server.await("success", 11)
        idle()
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message is the one for a day that already has a procedure.
        assertEquals(second.get().getString(R.string.existing_procedure_count_message), asked.findViewById<TextView>(android.R.id.message)!!.text.toString())
        server.settle()
        // The second form stays open, and the server still holds only the first date.
        assertFalse(second.get().isFinishing)
        assertEquals(listOf(LocalDate.now(ZoneOffset.UTC).toString()), phlebotomies())
    }
}
