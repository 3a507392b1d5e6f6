/*
 * Shows two checkable symptom lists, recent and all, plus a date field whose Material date picker
 * sets the day the symptoms happened. onCreateView builds the SignupBinding by looking up each
 * required view in turn, and onViewCreated then wires adapters, click handlers, the broadcast
 * receiver and a LiveData observer onto that binding. The binding is the shared state: it is set
 * in onCreateView, read with !! until onDestroyView clears it, so those reads must stay within the
 * view's life. The view model is scoped to the host activity, and on every resume its userSymptoms
 * decide whether the activity's Next button is enabled.
 */
package app.receiver2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.b_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import activities.CheckableSymptomAdapter
import app.actions.DateSelectionListener
import app.actions.DialogCancelListener
import app.activities.CreateSymptomViewModel
import app.binding.SignupBinding
import app.dialog2.LoggingFragment
import app.dialogs.LiveDataObserver
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity
import androidx.viewbinding.ViewBindings as ViewLookup
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.util.ViewUtils

class SymptomFragment : LoggingFragment() {
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart, so the
     * registration in onStart sees the receiver built for the current view.
     */
    lateinit var broadCastReceiver: ResponseReceiver
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated and
     * showDatePicker throw if called outside that window.
     */
    @JvmField var binding: SignupBinding? = null
    /**
     * Scoped to the host activity, so it keeps its state when this fragment's view is recreated
     * and is the same instance the activity's other fragments get.
     */
    private val symptomViewModel: CreateSymptomViewModel by activityViewModels()
    /**
     * Created once per fragment instance and attached to the new RecyclerView each time
     * onViewCreated runs.
     */
    @JvmField val recentSymptomsAdapter = CheckableSymptomAdapter()
    @JvmField val symptomsAdapter = CheckableSymptomAdapter()
    /**
     * Nullable because findViewById returns null when the layout lacks the id; the safe calls
     * below then do nothing.
     */
    @JvmField var progressOverlay: View? = null
    @JvmField var dateText = ""

    companion object {
        @JvmStatic
        fun navigateNext(fragment: SymptomFragment) {
            // Next is enabled only when at least one symptom is chosen. The cast throws
            // ClassCastException if the host is not CreateSymptomsActivity, and requireActivity
            // throws if the fragment is detached.
            if(fragment.getViewModel().userSymptoms.isNotEmpty()) {
                (fragment.requireActivity() as CreateSymptomsActivity).enableNextButton()
            } else {
                (fragment.requireActivity() as CreateSymptomsActivity).disableNextButton()
            }
        }
        const val DEFAULT_FLAG = 0
        /**
         * Used to look up an already shown picker so a second one is not stacked on top.
         */
        private const val DATE_PICKER_TAG = "symptom_date_picker"
    }
    /**
     * Turns the day text shown on screen into yyyy-MM-dd. It uses the same pattern and default
     * locale as the display code in onViewCreated, so text produced there parses back. Text in
     * another format or locale makes LocalDate.parse throw DateTimeParseException.
     */
    fun convertUiDateToIso(uiDate: String): String {
        val formatter = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault())
        val date = LocalDate.parse(uiDate, formatter)
        val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return date.format(pattern)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        val view = layoutInflater.inflate(R.layout.fragment_symptom, container, false)
        // ID of the view being looked up, reported if it is missing
        var missingId = R.id.dividerRecentSymptom
        // Each lookup is nested in the previous one's success, and missingId is moved forward just
        // before each lookup. For example, if rvSymptoms is absent, missingId was last set to
        // R.id.rvSymptoms, and control falls through to the throw with that id.
        val dividerRecentSymptom = ViewLookup.findChildViewById<View>(view, R.id.dividerRecentSymptom)
        if (dividerRecentSymptom != null) {
            missingId = R.id.dividerViewSymptomTitle
            val dividerViewSymptomTitle = ViewLookup.findChildViewById<View>(view, R.id.dividerViewSymptomTitle)
            if (dividerViewSymptomTitle != null) {
                missingId = R.id.rvRecentSymptoms
                val rvRecentSymptoms = ViewLookup.findChildViewById(view, R.id.rvRecentSymptoms) as RecyclerView?
                if (rvRecentSymptoms != null) {
                    missingId = R.id.rvSymptoms
                    val rvSymptoms = ViewLookup.findChildViewById(view, R.id.rvSymptoms) as RecyclerView?
                    if (rvSymptoms != null) {
                        missingId = R.id.tvMoreSymptomHeader
                        val tvMoreSymptomHeader =
                            ViewLookup.findChildViewById(view, R.id.tvMoreSymptomHeader) as MaterialTextView?
                        if (tvMoreSymptomHeader != null) {
                            missingId = R.id.tvRecentSymptomHeader
                            val tvRecentSymptomHeader =
                                ViewLookup.findChildViewById(view, R.id.tvRecentSymptomHeader) as MaterialTextView?
                            if (tvRecentSymptomHeader != null) {
                                missingId = R.id.tvSymptomDate
                                val tvSymptomDate =
                                    ViewLookup.findChildViewById(view, R.id.tvSymptomDate) as MaterialTextView?
                                if (tvSymptomDate != null) {
                                    missingId = R.id.tvSymptomTrackingHelpText
                                    val tvSymptomTrackingHelpText =
                                        ViewLookup.findChildViewById(view, R.id.tvSymptomTrackingHelpText) as MaterialTextView?
                                    if (tvSymptomTrackingHelpText != null) {
                                        // The root cast throws ClassCastException if the layout's
                                        // root is not a ConstraintLayout.
                                        val newBinding = SignupBinding(
                                            view as ConstraintLayout, dividerRecentSymptom, dividerViewSymptomTitle,
                                            rvRecentSymptoms, rvSymptoms, tvMoreSymptomHeader, tvRecentSymptomHeader,
                                            tvSymptomDate, tvSymptomTrackingHelpText
                                        )
                                        // Stored before returning, because onViewCreated reads it
                                        // right after this method returns.
                                        binding = newBinding
                                        return newBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the error names the exact
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the reference to
        // the old views is dropped here.
        binding = null
    }
    override fun onStart() {
        super.onStart()
        ViewUtils.registerBroadcastReceiver(requireActivity(), broadCastReceiver)
    }
    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart. broadCastReceiver is lateinit, so this
        // throws if the view was never created.
        ViewUtils.unregisterBroadcastReceiver(requireActivity(), broadCastReceiver)
    }
    fun getViewModel(): CreateSymptomViewModel {
        return symptomViewModel
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new receiver is built each time the view is created, and onStart registers whichever
        // one is current.
        broadCastReceiver = ResponseReceiver(this@SymptomFragment, 1)
        progressOverlay = view.findViewById(R.id.progressOverlay)
        // Draws the overlay above its sibling views.
        progressOverlay?.bringToFront()
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        progressOverlay?.let { ViewUtils.updateVisibility(it, 0) }
        SymptomContainer.getRecentSymptoms()
        (binding!!.rvRecentSymptoms as RecyclerView).apply {
            adapter = recentSymptomsAdapter
            recentSymptomsAdapter.clickHandler = UserSymptomUpdater(this@SymptomFragment, 0)
        }
        (binding!!.rvSymptoms as RecyclerView).apply {
            adapter = symptomsAdapter
            symptomsAdapter.clickHandler = UserSymptomUpdater(this@SymptomFragment, 1)
        }
        (binding!!.tvSymptomDate as MaterialTextView).setOnClickListener(SymptomScreenClickListener(this, 0))
        // An entry being edited shows its day.
        getViewModel().symptomModel?.symptomDate?.takeIf { it.isNotEmpty() }?.let {
            (binding!!.tvSymptomDate as MaterialTextView).text = LocalDate.parse(it).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
        }
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed,
        // before binding is cleared, and a new observer is added for each new view.
        getViewModel().updateEventRef.observe(viewLifecycleOwner, LiveDataObserver(DatePickerCallback(this, 0), 20))
        // The picker opens by itself only when the activity is in edit mode and the symptom itself
        // is not being edited.
        if (!getViewModel().isSymptomEdit && getViewModel().isActivityEdit){
            showDatePicker()
        }

    }

    /** Next is checked again whenever this page shows, e.g. for an entry whose symptoms are chosen. */
    override fun onResume() {
        super.onResume()
        // Runs after the user returns from another page, so the Next button follows any changes to
        // userSymptoms made meanwhile.
        navigateNext(this)
    }

    fun showDatePicker() {
        // The initial selection is the date already shown in tvSymptomDate when it has text and
        // the b_2.z check fails. Otherwise it is the model's symptomDate if set, else today.
        val selection = if ((binding!!.tvSymptomDate as MaterialTextView).text.toString().isNotEmpty() &&
            !b_2.z(binding!!.tvSymptomDate as MaterialTextView, "Symptom Date")){
            // Reads the day back from the same display format that onViewCreated writes.
            ViewUtils.parseUiDateToMillis((binding!!.tvSymptomDate as MaterialTextView).text.toString())
        } else if (getViewModel().symptomModel?.symptomDate.isNullOrEmpty()){
            // MaterialDatePicker expects its selection as UTC epoch milliseconds, and this gives
            // the start of today in UTC.
            MaterialDatePicker.todayInUtcMilliseconds()
        } else{
            ViewUtils.parseDateToMillis(getViewModel().symptomModel?.symptomDate)
        }
        // Set up the date picker with calendar constraints
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("When did your symptoms occur?")
        // The selection is a Long of epoch milliseconds, from one of the three branches above.
        builder.setSelection(selection)
        builder.setCalendarConstraints(ViewUtils.constraints())

        val datePicker = builder.build()
        // Only the positive button goes through this callback. Cancel and the negative button each
        // get their own listener, built with this fragment.
        val callback = DatePickerCallback(this, 1)
        datePicker.addOnPositiveButtonClickListener(DateSelectionListener(callback, 4))
        datePicker.addOnCancelListener(DialogCancelListener(this, 3))
        datePicker.addOnNegativeButtonClickListener(SymptomScreenClickListener(this, 1))
        // If a picker with this tag is already in the child fragment manager, for example after a
        // quick second tap, the one just built is dropped without being shown.
        if (childFragmentManager.findFragmentByTag(DATE_PICKER_TAG) == null) {
            datePicker.show(childFragmentManager, DATE_PICKER_TAG)
        }
    }
}
