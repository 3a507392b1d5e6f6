package app.receiver2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivitiesBinding
import app.dialog2.LoggingFragment
import app.activities.CreateSymptomViewModel
import app.activities.CustomActivityDialogFragment
import app.dialogs.ScreenCallback
import activities.ActivityAdapter
import activities.ActivityListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.UserActivity
import androidx.fragment.app.viewModels
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup

class ActivitiesFragment : LoggingFragment() {

    private var binding: ActivitiesBinding? = null
    /**
     * This shares CreateSymptomViewModel with the parent fragment, so selections made here are
     * visible to its other children.
     */
    private val viewModel: CreateSymptomViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private val activityAdapter = ActivityAdapter()
    private val recentActivityAdapter = ActivityListAdapter()
    /**
     * A single dialog instance is created with the fragment and reused on every button press.
     */
    private val activityTracker = CustomActivityDialogFragment()
    /**
     * A new receiver is created and registered in onViewCreated and unregistered in onStop. onStop
     * therefore depends on onViewCreated having run first.
     */
    private lateinit var broadCastReceiver: ResponseReceiver

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_activities, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name
        var id = R.id.btnAddCustomActivity
        val btnAddCustomActivity = ViewLookup.findChildViewById(view, id) as MaterialButton?
        if (btnAddCustomActivity != null) {
            id = R.id.dividerRecentActivity
            val dividerRecentActivity = ViewLookup.findChildViewById<View>(view, id)
            if (dividerRecentActivity != null) {
                id = R.id.dividerViewActivityTitle
                val dividerViewActivityTitle = ViewLookup.findChildViewById<View>(view, id)
                if (dividerViewActivityTitle != null) {
                    id = R.id.loaderForActivities
                    val loaderForActivities = ViewLookup.findChildViewById(view, id) as FrameLayout?
                    if (loaderForActivities != null) {
                        id = R.id.rvActivities
                        val rvActivities = ViewLookup.findChildViewById(view, id) as RecyclerView?
                        if (rvActivities != null) {
                            id = R.id.rvRecentActivity
                            val rvRecentActivity = ViewLookup.findChildViewById(view, id) as RecyclerView?
                            if (rvRecentActivity != null) {
                                id = R.id.tvActivityTrackingHelpText
                                val tvActivityTrackingHelpText =
                                    ViewLookup.findChildViewById(view, id) as MaterialTextView?
                                if (tvActivityTrackingHelpText != null) {
                                    id = R.id.tvMoreActivityHeader
                                    val tvMoreActivityHeader =
                                        ViewLookup.findChildViewById(view, id) as MaterialTextView?
                                    if (tvMoreActivityHeader != null) {
                                        id = R.id.tvRecentActivityHeader
                                        val tvRecentActivityHeader =
                                            ViewLookup.findChildViewById(view, id) as MaterialTextView?
                                        if (tvRecentActivityHeader != null) {
                                            binding = ActivitiesBinding(
                                                view as ConstraintLayout, btnAddCustomActivity,
                                                dividerRecentActivity, dividerViewActivityTitle, loaderForActivities,
                                                rvActivities, rvRecentActivity, tvActivityTrackingHelpText,
                                                tvMoreActivityHeader, tvRecentActivityHeader
                                            )
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), broadCastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        broadCastReceiver = ResponseReceiver(this, 0)
        ViewUtils.registerReceiver(requireActivity(), broadCastReceiver)

        // bringToFront makes the loader draw above its siblings before it is shown.
        binding!!.loaderForActivities.bringToFront()
        ViewUtils.setVisibility(binding!!.loaderForActivities, View.VISIBLE)

        SymptomContainer.getRecentActivity()
        binding!!.rvActivities.adapter = activityAdapter

        // Only ListModify events are handled; every other event type is ignored.
        activityAdapter.listener = object : (SymptomCalendarAdapter.UserActivityEvent) -> Unit {
            override fun invoke(userActivityEvent: SymptomCalendarAdapter.UserActivityEvent) {
                if (userActivityEvent is SymptomCalendarAdapter.UserActivityEvent.ListModify) {
                    // An empty event list restores the header and refills the recent list from
                    // SymptomContainer, sorted by activity name.
                    if (userActivityEvent.userActivities.isEmpty()) {
                        binding!!.tvRecentActivityHeader.text =
                            getString(R.string.recent_activities_header)
                        recentActivityAdapter.submitList(
                            SymptomContainer.getRecentActivity().sortedBy { item -> item.activity }
                        )
                    } else if (userActivityEvent.userActivities.isNotEmpty()
                        && recentActivityAdapter.userActivities.isNotEmpty()
                    ) {
                        // Only index 0 of the event list is compared. Every recent entry with that
                        // activity name is dropped. For example, recent [Walking, Reading] with
                        // event [Reading] leaves [Walking].
                        val count = recentActivityAdapter.userActivities.filter {
                            it.activity != userActivityEvent.userActivities[0].activity
                        }
                        recentActivityAdapter.submitList(count)
                    } else if (userActivityEvent.userActivities.isNotEmpty() && recentActivityAdapter.userActivities.isEmpty()) {
                        // If the recent list is still empty, there is nothing to filter, so it is
                        // filled from SymptomContainer instead.
                        recentActivityAdapter.submitList(
                            SymptomContainer.getRecentActivity().sortedBy { item -> item.activity }
                        )
                    }
                }
            }
        }

        binding!!.rvRecentActivity.adapter = recentActivityAdapter

        recentActivityAdapter.checkedListener = object : (UserActivity) -> Unit {
            override fun invoke(userActivity: UserActivity) {
                // setUserActivities runs before isChecked flips, and handleSubmitButton then sees
                // the flipped state.
                viewModel.setUserActivities(userActivity)
                userActivity.isChecked = !userActivity.isChecked
                handleSubmitButton(recentActivityAdapter.userActivities, userActivity)
            }
        }

        // When the custom dialog calls back, the recent list is replaced with the ViewModel's
        // recentActivities, sorted by name.
        activityTracker.dialogHelper = ScreenCallback {
            recentActivityAdapter.submitList(
                viewModel.recentActivities.sortedBy { item -> item.activity })
        }
        // The user activity is reset before the dialog opens, so the dialog starts from cleared
        // state.
        binding!!.btnAddCustomActivity.setOnClickListener { viewModel.resetUserActivity()
            activityTracker.show(parentFragmentManager, activityTracker.tag)}
    }

    /**
     * Entries are walked in order. Each unchecked entry before the first checked one removes
     * userActivity from viewModel.userActivities. The first checked entry adds it back through
     * setUserActivities and stops the loop. For example, [unchecked, checked] removes and then
     * sets it, and no checked entry leaves it removed. An empty list changes nothing.
     */
    private fun handleSubmitButton(userActivities: MutableList<UserActivity>, userActivity: UserActivity) {
        for (data in userActivities) {
            if (data.isChecked) {
                viewModel.setUserActivities(userActivity)
                break
            } else {
                viewModel.userActivities.remove(userActivity)
            }
        }
    }

    /** Default activity list */
    fun buildActivityList(): ArrayList<UserActivity> {
        // There are 14 fixed defaults in display order.
        val activityList = arrayListOf<UserActivity>()

        activityList.add(UserActivity(activity = getString(R.string.activity_walking)))
        activityList.add(UserActivity(activity = getString(R.string.activity_garding)))
        activityList.add(UserActivity(activity = getString(R.string.activity_sports)))
        activityList.add(UserActivity(activity = getString(R.string.activity_reading)))
        activityList.add(UserActivity(activity = getString(R.string.activity_arts)))
        activityList.add(UserActivity(activity = getString(R.string.activity_puzzles)))
        activityList.add(UserActivity(activity = getString(R.string.activity_socializing)))
        activityList.add(UserActivity(activity = getString(R.string.activity_household_chores)))
        activityList.add(UserActivity(activity = getString(R.string.activity_shopping)))
        activityList.add(UserActivity(activity = getString(R.string.activity_taking_care_pets)))
        activityList.add(UserActivity(activity = getString(R.string.activity_family_time)))
        activityList.add(UserActivity(activity = getString(R.string.activity_volunteering)))
        activityList.add(UserActivity(activity = getString(R.string.activity_exercising)))
        activityList.add(UserActivity(activity = getString(R.string.activity_spiritual_activities)))

        // Activities from symptomModel are appended after the defaults, keeping their own order,
        // unless one with an equal name is already present. A null model or an empty list returns
        // just the 14 defaults.
        if (viewModel.symptomModel?.userActivities?.isNotEmpty() == true) {
            viewModel.symptomModel?.userActivities?.forEach { symptomActivity ->
                if (activityList.find {
                        it.activity == symptomActivity.activity
                    } == null)
                    activityList.add(symptomActivity)
            }
        }

        return activityList
    }
}
