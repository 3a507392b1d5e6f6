package com.zalrarix.incyte.ui.allActivityScreen

import androidx.core.app.ActivityCompat
import android.os.Bundle
import androidx.recyclerview.widget.ListAdapter
import app.binding.AllActivitiesBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.ImpactedActivity
import com.zalrarix.incyte.ui.core.BaseActivity
import android.view.View
import com.zalrarix.incyte.containers.activityGoal.ActivityGoalContainer

/** Every tracked activity. */
class AllActivities : BaseActivity() {

    lateinit var binding: AllActivitiesBinding

    /** The rows of the activity list; set with the list's rows. */
    lateinit var adapter: ListAdapter<ImpactedActivity, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_activities)
        binding = AllActivitiesBinding(ActivityCompat.requireViewById(this, android.R.id.content))
    }

    /** Shows the loader and asks the server for the activities of the range, or of the last 180 days. */
    fun loadActivities(startDate: String, endDate: String, last180Days: Boolean) {
        progressOverlay?.visibility = View.VISIBLE
        ActivityGoalContainer.getActivitySummary(startDate, endDate, last180Days)
    }
}
