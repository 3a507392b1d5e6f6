/*
 * Shows a list of selectable activities and a list of recent ones for a symptom entry, plus a
 * button that opens a dialog for adding a custom activity. onCreateView binds the required views,
 * onViewCreated shows the loader, attaches adapters and listeners and creates the broadcast
 * receiver, and onStart/onStop register and unregister that receiver. The lifecycle order matters:
 * the receiver is created in onViewCreated, which runs before onStart uses it. buildActivityList
 * merges a fixed set of string-resource activities with those already in the shared view model,
 * skipping repeated names.
 */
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
import androidx.fragment.app.activityViewModels
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup

class ActivitiesFragment : LoggingFragment() {

    @JvmField var binding: ActivitiesBinding? = null
    /**
     * This shares CreateSymptomViewModel with the host activity, so selections made here are
     * visible to its other pages.
     */
    val viewModel: CreateSymptomViewModel by activityViewModels()
    /**
     * Both adapters are fields, so they outlive the view; onViewCreated reattaches them to the new
     * RecyclerViews each time the view is recreated.
     */
    @JvmField val activityAdapter = ActivityAdapter()
    @JvmField val recentActivityAdapter = ActivityListAdapter()
    /**
     * A single dialog instance is kept for the fragment's whole lifetime, which is why the click
     * handler checks isAdded before showing it.
     */
    private val activityTracker = CustomActivityDialogFragment()
    /**
     * A new receiver is created in onViewCreated, registered in onStart and unregistered in onStop,
     * so it hears the answers again when the screen comes back.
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
                                            // The root is cast to ConstraintLayout, so
                                            // fragment_activities must have one as its root
                                            // element.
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
        // id holds the first ID whose lookup failed. For example, if rvActivities is missing, the
        // message names R.id.rvActivities.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared; the adapters, dialog and receiver stay on the fragment and
        // are rewired in the next onViewCreated.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Depends on onViewCreated having already assigned broadCastReceiver; reaching onStart
        // without it would throw UninitializedPropertyAccessException.
        ViewUtils.registerReceiver(requireActivity(), broadCastReceiver)
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), broadCastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaced on every onViewCreated, so after the view is recreated the receiver that
        // onStart registers is the new one.
        broadCastReceiver = ResponseReceiver(this, 0)

        // bringToFront makes the loader draw above its ConstraintLayout siblings while it is
        // visible.
        binding!!.loaderForActivities.bringToFront()
        ViewUtils.setVisibility(binding!!.loaderForActivities, View.VISIBLE)

        // Called for its effect only; its return value is not used here.
        SymptomContainer.getRecentActivity()
        binding!!.rvActivities.adapter = activityAdapter

        // The same listener class serves both lists: kind 0 handles the main adapter's listener
        // and kind 1 handles the recent adapter's checkedListener.
        activityAdapter.listener = UserActivityUpdater(this, 0)

        binding!!.rvRecentActivity.adapter = recentActivityAdapter

        recentActivityAdapter.checkedListener = UserActivityUpdater(this, 1)

        // The custom dialog hands its typed name to ScreenCallback kind 15, which checks or adds it.
        activityTracker.dialogHelper = ScreenCallback(this, 15)
        // parentFragmentManager hosts the dialog, so it is shown alongside this fragment rather
        // than inside it.
        binding!!.btnAddCustomActivity.setOnClickListener {
            // A second tap before the dialog is up would add the same instance twice.
            if (!activityTracker.isAdded) activityTracker.show(parentFragmentManager, activityTracker.tag)}
    }

    /** Default activity list */
    fun buildActivityList(): ArrayList<UserActivity> {
        // Built fresh on every call, with each string resolved at that moment. getString needs an
        // attached fragment, so calling this while detached throws IllegalStateException.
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

        // The == true comparison treats a null model, a null list and an empty list the same way,
        // and in all three cases no extra activities are added.
        if (viewModel.symptomModel?.userActivities?.isNotEmpty() == true) {
            viewModel.symptomModel?.userActivities?.forEach { symptomActivity ->
                if (activityList.find {
                        it.activity == symptomActivity.activity
                    } == null)
                    activityList.add(symptomActivity)
            }
        }

        // Returns a new list each time, so the caller may change it without affecting later calls.
        return activityList
    }
}
