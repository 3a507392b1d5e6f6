package com.zalrarix.incyte.ui.activityGoals

import androidx.core.app.ActivityCompat
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.activitygoals.ActivityGoalsViewModel
import app.binding.ActivityGoalsBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.ActivityByUser
import com.zalrarix.incyte.ui.core.BaseActivity

/** The user's goals for daily activities. */
class ActivityGoals : BaseActivity() {

    lateinit var binding: ActivityGoalsBinding

    /** The activities with their goals, in the order shown. */
    var activities: MutableList<ActivityByUser> = ArrayList()

    /** Shared with the goal sheet, which reads the tapped activity from it. */
    val viewModel: ActivityGoalsViewModel by lazy { ViewModelProvider(this).get(ActivityGoalsViewModel::class.java) }

    /** The list of activities; set with the list's rows. */
    lateinit var adapter: ListAdapter<ActivityByUser, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_goals)
        binding = ActivityGoalsBinding(ActivityCompat.requireViewById(this, android.R.id.content))
    }

    /** Closes the screen, telling its caller the goals were saved. */
    fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }
}
