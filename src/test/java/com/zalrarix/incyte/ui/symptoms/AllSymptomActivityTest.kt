package com.zalrarix.incyte.ui.symptoms

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.UserActivity
import com.zalrarix.incyte.models.UserSymptom
import com.zalrarix.incyte.ui.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllSymptomActivityTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun theTrackedSymptomsAreListedOrTheEmptyViewShown() {
        server.signUpAndLogin("lou@example.org", "secret-8")
        val empty = Robolectric.buildActivity(AllSymptomActivity::class.java).setup().get()
        server.await("success", 44)
        assertEquals(View.VISIBLE, empty.view<View>(R.id.noSymptomsView).visibility)

        SymptomContainer.createSymptom(SymptomModel(1, "2024-03-10", listOf(UserSymptom(1, "", 2)), listOf(UserActivity("Walking")), null, null))
        server.await("success", 33)
        val activity = Robolectric.buildActivity(AllSymptomActivity::class.java).setup().get()
        server.await("success", 44)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.view<View>(R.id.noSymptomsView).visibility)
        assertEquals(1, activity.view<RecyclerView>(R.id.rvSymptomSummary).adapter!!.itemCount)
        assertEquals(listOf(1), activity.symptomDetails.map { it.symptomId })
    }
}
