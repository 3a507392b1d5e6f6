/*
 * Lets the user pick a goal frequency for one activity in a bottom sheet and send that pick to the
 * server. onCreateView inflates the layout and builds the binding, throwing if any required child
 * view is absent. onViewCreated reads the activity from the view model shared with the host
 * activity, checks the radio button for its current frequency, and keeps selectedFrequency in step
 * with the radio group. The choice is copied into the shared activity and saved only when the save
 * button is tapped, and the sheet then closes.
 */
package app.activitygoals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.ActivitiesBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.activityGoal.ActivityGoalContainer
import com.zalrarix.incyte.models.ActivityByUser
import com.zalrarix.incyte.models.SaveActivityGoalModelItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the goal frequency for the activity held in the shared view model and saves the choice
 * to the server (ActivityGoalContainer) when the button is tapped.
 */
class ActivityGoalsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the listeners below dereference it with !!.
     */
    @JvmField
    var binding: ActivitiesBinding?=null
    /**
     * Scoped to the host activity, so the activity selected elsewhere in that activity is the one
     * shown here.
     */
    val viewModel: ActivityGoalsViewModel by activityViewModels()
    /**
     * Snapshot of the selected activity taken in onViewCreated; its name is what the save sends.
     */
    private var activity: ActivityByUser?=null
    /**
     * Code the save button will write. It starts at the activity's current value and then follows
     * the radio group; e.g. an activity at 2 (monthly) whose user taps weekly ends at 1, and Save
     * sends 1.
     */
    private var selectedFrequency: Int = 0
    /**
     * True when the selected activity had no goal (frequency 0) as the sheet opened.
     */
    private var isGoalNotSet : Boolean = false
    companion object {
        /**
         * Frequency code that means no goal is set.
         */
        internal const val NOT_SET_FREQUENCY = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup below first sets missingId, so when a find returns null the exception names
        // that view; e.g. if rbWeekly is absent, missingId is still rbWeekly when the chain falls
        // through.
        val view = layoutInflater.inflate(R.layout.activity_goals_bottom_sheet, container, false)
        // Id of the view that could not be found, reported below
        var missingId = R.id.btnSaveActivityGoal
        val btnSaveActivityGoal: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btnSaveActivityGoal)
        if (btnSaveActivityGoal != null) {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            missingId = R.id.rbMonthly
            val rbMonthly: MaterialRadioButton? = ViewBindings.findChildViewById(view, R.id.rbMonthly)
            if (rbMonthly != null) {
                missingId = R.id.rbNotSet
                val rbNotSet: MaterialRadioButton? = ViewBindings.findChildViewById(view, R.id.rbNotSet)
                if (rbNotSet != null) {
                    missingId = R.id.rbWeekly
                    val rbWeekly: MaterialRadioButton? = ViewBindings.findChildViewById(view, R.id.rbWeekly)
                    if (rbWeekly != null) {
                        missingId = R.id.rbYearly
                        val rbYearly: MaterialRadioButton? = ViewBindings.findChildViewById(view, R.id.rbYearly)
                        if (rbYearly != null) {
                            missingId = R.id.rgActivityGoals
                            val rgActivityGoals: RadioGroup? = ViewBindings.findChildViewById(view, R.id.rgActivityGoals)
                            if (rgActivityGoals != null) {
                                missingId = R.id.tvSetGoalsBottomSheetHead
                                val tvSetGoalsBottomSheetHead: MaterialTextView? =
                                    ViewBindings.findChildViewById(view, R.id.tvSetGoalsBottomSheetHead)
                                if (tvSetGoalsBottomSheetHead != null) {
                                    missingId = R.id.tvSetGoalsBottomSheetSubHead
                                    val tvSetGoalsBottomSheetSubHead: MaterialTextView? =
                                        ViewBindings.findChildViewById(view, R.id.tvSetGoalsBottomSheetSubHead)
                                    if (tvSetGoalsBottomSheetSubHead != null) {
                                        // The root is passed twice: once as the binding root and
                                        // once among the child views.
                                        val binding = ActivitiesBinding(
                                            root, btnSaveActivityGoal, root, rbMonthly, rbNotSet, rbWeekly,
                                            rbYearly, rgActivityGoals, tvSetGoalsBottomSheetHead,
                                            tvSetGoalsBottomSheetSubHead
                                        )
                                        this.binding = binding
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views after destroy; every listener here reaches views only through this
        // field.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Set Title for the selected activity & Update corresponding counter frequency
        activity = viewModel.selectedActivity
        (binding!!.i as MaterialTextView).text = viewModel.selectedActivity?.activityName
        // Precondition: a selected activity with a non-null frequency, or !! throws here.
        val frequency = viewModel.selectedActivity?.activityFrequency!!
        // Sets selectedFrequency before checking the matching button, so tapping Save without
        // changing anything sends the current value back.
        lifecycleScope.launch(Dispatchers.Main) {
            selectedFrequency = frequency
            // Checks the current goal's button.
            ActivityGoalsRadioCoroutine(frequency, this@ActivityGoalsBottomSheet, null).invokeSuspend(Unit)
        }
        //endregion

        //region Save selection on change
        isGoalNotSet =
            viewModel.selectedActivity != null && viewModel.selectedActivity!!.activityFrequency == NOT_SET_FREQUENCY

        (binding!!.h as RadioGroup).setOnCheckedChangeListener { rg, checkedRbId ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = rg.findViewById<View>(checkedRbId) as RadioButton
            // This will set the selection to the activity object
            when (checkedRadioButton.id) {
                // The codes the list rows read: not set 0, weekly 1, monthly 2, yearly 3.
                R.id.rbWeekly -> selectedFrequency = 1
                R.id.rbMonthly -> selectedFrequency = 2
                R.id.rbYearly -> selectedFrequency = 3
                // An id outside these four leaves selectedFrequency unchanged.
                R.id.rbNotSet -> selectedFrequency =
                    NOT_SET_FREQUENCY
            }
        }
        //endregion

        //region on done click, save user's goal choice
        (binding!!.b as MaterialButton).setOnClickListener {
            // With no selected activity nothing is saved, but the sheet is still dismissed below.
            viewModel.selectedActivity?.let {
                // Written into the shared activity only on Save, so a sheet closed without saving
                // leaves the goal the server holds.
                it.activityFrequency = selectedFrequency
                // Sends a one-item list pairing the new frequency with the name from the snapshot
                // taken in onViewCreated.
                ActivityGoalContainer.saveActivityGoalToServer(
                    mutableListOf(SaveActivityGoalModelItem(it.activityFrequency, activity!!.activityName))
                )
            }

            // Runs whether or not a save was made.
            dismiss()
        }
        //endregion
    }
}
