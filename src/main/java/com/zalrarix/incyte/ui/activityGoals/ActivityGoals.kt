package com.zalrarix.incyte.ui.activityGoals

import androidx.core.app.ActivityCompat
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitygoals.ActivityGoalsAdapter
import app.activitygoals.ActivityGoalsBottomSheet
import app.activitygoals.ActivityGoalsSelectAction
import app.receiver.ResponseReceiver
import app.activitygoals.ActivityGoalsSetupAction
import app.activitygoals.ActivityGoalsViewModel
import app.binding.ActivityGoalsBinding
import com.incyte.voicesofmpn.R
import app.util.ViewUtils
import com.zalrarix.incyte.containers.symptom.SymptomContainer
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
    lateinit var adapter: ActivityGoalsAdapter

    /** The sheet that sets the goal of the tapped activity. */
    @JvmField
    val bottomSheet = ActivityGoalsBottomSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_goals)
        binding = ActivityGoalsBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        receiver = ResponseReceiver(this, 7)
        adapter = ActivityGoalsAdapter()
        adapter.listener = ActivityGoalsSelectAction(this, 1)
        findViewById<RecyclerView>(R.id.rvActivityGoals)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        loadGoals()
    }

    companion object {
        /** Redraws the list, so each row shows its activity's goal as it now stands. */
        @JvmStatic
        fun refreshGoals(goals: ActivityGoals) {
            goals.adapter.notifyDataSetChanged()
        }
    }

    /** Closes the screen, telling its caller the goals were saved. */
    fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /** Fetches the user's activities with their goals; without a network, offers to try again. */
    fun loadGoals() {
        if (ViewUtils.isNetworkAvailable()) {
            progressOverlay?.visibility = View.VISIBLE
            SymptomContainer.getRecentActivity()
        } else {
            ViewUtils.showNoInternetDialog(this, ActivityGoalsSetupAction(this, 0))
        }
    }
}
