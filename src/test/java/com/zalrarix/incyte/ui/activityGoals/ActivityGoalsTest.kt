package com.zalrarix.incyte.ui.activityGoals

import com.zalrarix.incyte.ui.tap
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.peldenor.HomeFragment
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.RecentActivity
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.UserActivity
import com.zalrarix.incyte.models.UserSymptom
import com.zalrarix.incyte.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityGoalsTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun aWeeklyGoalSetFromHomeIsSaved() {
        server.signUpAndLogin("val@example.org", "Secret-55")
        // The activities listed are those of the account's symptom entries.
        SymptomContainer.createSymptom(SymptomModel(1, "2024-03-10", listOf(UserSymptom(1, "", 2)), listOf(UserActivity("Walking")), null, null))
        server.await("success", 33)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val dashboard = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        dashboard.binding.cardFirst.tap()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ActivityGoals::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(ActivityGoals::class.java, intent).setup()
        val goals = controller.get()
        server.await("success", 38)
        ShadowLooper.idleMainLooper()
        val list = goals.findViewById<RecyclerView>(R.id.rvActivityGoals)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val walking = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.cellHeadActivityGoal)!!.text == "Walking" }
        walking.tap()
        goals.supportFragmentManager.executePendingTransactions()
        val sheet = goals.supportFragmentManager.findFragmentByTag("ActivityGoalsBottomSheet")!!.requireView()
        sheet.findViewById<View>(R.id.rbWeekly)!!.tap()
        sheet.findViewById<View>(R.id.btnSaveActivityGoal)!!.tap()

        server.await("success", 43)
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(goals).resultCode)
        SymptomContainer.getRecentActivity()
        val saved = server.await("success", 38).getParcelableExtra<RecentActivity>(SymptomContainer.RECENT_ACTIVITY_INTENT_KEY)!!
        assertEquals(1, saved.activities.first { it.activityName == "Walking" }.activityFrequency)
    }
}
