package com.zalrarix.incyte.ui.symptoms

import com.zalrarix.incyte.ui.tap
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.UserActivity
import com.zalrarix.incyte.models.UserSymptom
import com.zalrarix.incyte.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SymptomSummaryActivityTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun aSavedDayIsShownAndDeleted() {
        Locale.setDefault(Locale.US)
        server.signUpAndLogin("flo@example.org", "secret-8")
        val entry = SymptomModel(1, "2024-03-10", listOf(UserSymptom(1, "", 2)), listOf(UserActivity("Walking")), null, null)
        SymptomContainer.createSymptom(entry)
        server.await("success", 33)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SymptomSummaryActivity::class.java)
            .putExtra("isEditFlow", true).putExtra("selectedSymptom", entry)
        val activity = Robolectric.buildActivity(SymptomSummaryActivity::class.java, intent).setup().get()
        assertEquals("Sun, Mar 10, 2024", activity.view<TextView>(R.id.tvSymptomDate).text.toString())

        activity.view<TextView>(R.id.btnDeleteSymptom).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        server.await("success", 36)
        assertTrue(activity.isFinishing)
        SymptomContainer.getSavedSymptomsFromServer("2024-03-10", "2024-03-10")
        assertTrue(server.await("success", 35).getParcelableArrayListExtra<SymptomModel>(SymptomContainer.SAVED_SYMPTOM_INTENT_KEY)!!.isEmpty())
    }
}
