package com.zalrarix.incyte.ui.symptoms

import com.zalrarix.incyte.ui.tap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.activities.CustomActivityDialogFragment
import app.receiver2.ActivitiesFragment
import app.receiver2.DatePickerCallback
import com.zalrarix.incyte.models.UserActivity
import app.receiver2.SymptomFragment
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class CreateSymptomsActivityTest {
    @get:Rule
    val server = StandInServerRule()

    private fun firstRow(activity: CreateSymptomsActivity, id: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.view<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    @Test
    fun aDaysSymptomsSeverityAndActivitiesAreSaved() {
        server.signUpAndLogin("sam@example.org", "secret-8")
        val activity = Robolectric.buildActivity(CreateSymptomsActivity::class.java).setup().get()
        server.await("success", 37)
        val symptoms = activity.supportFragmentManager.fragments.filterIsInstance<SymptomFragment>().single()
        DatePickerCallback(symptoms, 1).m(LocalDate.of(2024, 3, 10).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        server.await("success", 35)
        val next = activity.view<View>(R.id.btnSymptomsNext)
        assertFalse(next.isEnabled)

        firstRow(activity, R.id.rvSymptoms).tap()
        assertTrue(next.isEnabled)
        next.tap()
        server.await("success", 38)
        firstRow(activity, R.id.rvActivities).tap()
        next.tap()
        shadowOf(Looper.getMainLooper()).idle()
        firstRow(activity, R.id.rvSymptomSeverity).findViewById<View>(R.id.btnSeveritySevere)!!.tap()
        assertTrue(next.isEnabled)
        next.tap()
        server.await("success", 33)
        assertTrue(activity.isFinishing)

        SymptomContainer.getSavedSymptomsFromServer("2024-03-10", "2024-03-10")
        val saved = server.await("success", 35).getParcelableArrayListExtra<SymptomModel>(SymptomContainer.SAVED_SYMPTOM_INTENT_KEY)!!.single()
        assertEquals(1, saved.userSymptoms.size)
        assertEquals(3, saved.userSymptoms[0].symptomSeverity)
        assertEquals(1, saved.userActivities.size)
    }

    @Test
    fun aCustomActivityIsAddedCheckedOnce() {
        server.signUpAndLogin("kit@example.org", "secret-8")
        val activity = Robolectric.buildActivity(CreateSymptomsActivity::class.java).setup().get()
        server.await("success", 37)
        firstRow(activity, R.id.rvSymptoms).tap()
        activity.view<View>(R.id.btnSymptomsNext).tap()
        server.await("success", 38)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().single()

        for (name in listOf("Baking", " baking ")) {
            activity.view<View>(R.id.btnAddCustomActivity).tap()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomActivityDialogFragment>().single().requireView()
            dialog.findViewById<TextView>(R.id.etCustomActivity)!!.text = name
            dialog.findViewById<View>(R.id.btnAddCustomActivity)!!.tap()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val added = page.activityAdapter.currentList.filterIsInstance<UserActivity>().filter { it.activity.equals("Baking", true) }
        assertEquals(listOf("Baking"), added.map { it.activity })
        assertTrue(added.single().isChecked)
        assertEquals(listOf("Baking"), page.viewModel.userActivities.map { (it as UserActivity).activity })
    }
}
