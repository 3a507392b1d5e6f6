package com.zalrarix.incyte.ui.allActivityScreen

import androidx.core.app.ActivityCompat
import android.os.Bundle
import activityui.ActivityFilterAction
import activityui.AllActivitiesCallback
import activityui.ImpactedActivityAdapter
import app.binding.AllActivitiesBinding
import app.dialogs.ScreenCallback
import app.receiver.ResponseReceiver
import app.util.ViewUtils
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity
import android.view.View
import com.zalrarix.incyte.containers.activityGoal.ActivityGoalContainer
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangeModel
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker

/** Every tracked activity. */
class AllActivities : BaseActivity() {

    lateinit var binding: AllActivitiesBinding

    /** The rows of the activity list; set with the list's rows. */
    lateinit var adapter: ImpactedActivityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_activities)
        binding = AllActivitiesBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        receiver = ResponseReceiver(this, 8)
        adapter = ImpactedActivityAdapter()
        // See more on a card opens the sheet of that activity's symptoms.
        adapter.listener = AllActivitiesCallback(this, 0)
        binding.rvAllActivities.adapter = adapter
        // Each range tab loads its activities; the first tab, as on History, is the default.
        ActivityCompat.requireViewById<CustomDateRangePicker>(this, R.id.customDateRangePicker).let {
            it.onTabSelected = { start, end -> AllActivitiesCallback(this, 1).h(start, end) }
            it.onDateRangePickerLunched = { shown -> ScreenCallback(this, 2).invoke(shown) }
            it.setTabs(listOf(CustomDateRangeModel("3 Months", 89, true), CustomDateRangeModel("6 Months", 179), CustomDateRangeModel("1 Year", 364)))
        }
    }

    /** Shows the loader and asks the server for the activities of the range, or of the last 180 days; offline, offers to try again. */
    fun loadActivities(startDate: String, endDate: String, last180Days: Boolean) {
        if (!ViewUtils.isNetworkAvailable()) {
            ViewUtils.showNoInternetDialog(this, ActivityFilterAction(this, startDate, endDate, last180Days))
            return
        }
        progressOverlay?.visibility = View.VISIBLE
        ActivityGoalContainer.getActivitySummary(startDate, endDate, last180Days)
    }
}
