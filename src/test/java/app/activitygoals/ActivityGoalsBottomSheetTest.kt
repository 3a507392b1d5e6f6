/*
 * Drives the activity goals screen from a row tap to a saved monthly goal: the select action opens
 * the bottom sheet, the radio and save taps set the goal, and the sheet closes while the server's
 * answer arrives as request 43's success broadcast.
 */
package app.activitygoals

import com.zalrarix.incyte.ui.tap
import android.os.Looper
import android.widget.RadioButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.models.ActivityByUser
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.ui.activityGoals.ActivityGoals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityGoalsBottomSheetTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun tappingAnActivityThenMonthlyAndSaveSendsItsGoalAndClosesTheSheet() {
        server.signUpAndLogin("goals@example.org", "secret-6")
        val activity = Robolectric.buildActivity(ActivityGoals::class.java).setup().get()
        val walking = ActivityByUser("Walking", 0, 1)
        // A tap on the activity's row.
        ActivityGoalsSelectAction(activity, 1).m(walking)
        // Idling the main looper runs the fragment transaction that shows the sheet, so
        // bottomSheet has a view to search.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.bottomSheet

        val view = sheet.requireView()
        assertEquals("Walking", view.findViewById<MaterialTextView>(R.id.tvSetGoalsBottomSheetHead)!!.text.toString())
        view.findViewById<RadioButton>(R.id.rbMonthly)!!.tap()
        view.findViewById<MaterialButton>(R.id.btnSaveActivityGoal)!!.tap()
        // Saved, the activity holds the monthly goal.
        assertEquals(2, walking.activityFrequency)
        // The save changes the model at once, so that is checked before idling; the sheet's
        // removal and the server's answer need the looper to run.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.isAdded)
        // The answer is read from the parcelable extra under SaveActivityGoalIntentKey.
        val saved = server.await("success", 43)
            .getParcelableExtra<ApiSuccessResponse>("SaveActivityGoalIntentKey")!!
        assertEquals("Activity goals saved.", saved.description)
    }
}
