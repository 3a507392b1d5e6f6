/*
 * Shows the symptoms held in the shared CreateSymptomViewModel so the user can pick a severity for
 * each one, and controls the host activity's Next button. onCreateView binds the views and
 * onViewCreated sorts the list, submits it to the adapter and sets the click handler.
 * handleSeverityNext enables Next only when every symptom has a nonzero severity. It runs on view
 * creation, on resume and after severity clicks.
 */
package app.receiver2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentSeverityBinding
import app.dialog2.LoggingFragment
import activities.SeverityAdapter
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity
import androidx.fragment.app.activityViewModels
import app.activities.CreateSymptomViewModel
import app.faq.CallbackAdapter
import app.functions.BinaryFunction
import com.zalrarix.incyte.models.UserSymptom
import androidx.viewbinding.ViewBindings as ViewLookup

class SeverityFragment : LoggingFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    private var binding: FragmentSeverityBinding? = null
    val viewModel: CreateSymptomViewModel by activityViewModels()
    @JvmField val severityAdapter = SeverityAdapter()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_severity, container, false)
        // Each required child is looked up in turn; the first missing one is reported by name
        var id = R.id.rvSymptomSeverity
        val rvSymptomSeverity = ViewLookup.findChildViewById(view, id) as RecyclerView?
        if (rvSymptomSeverity != null) {
            id = R.id.tvSymptomSeverityHelpText
            val tvSymptomSeverityHelpText = ViewLookup.findChildViewById(view, id) as MaterialTextView?
            if (tvSymptomSeverityHelpText != null) {
                val layout = view as ConstraintLayout
                binding = FragmentSeverityBinding(layout, rvSymptomSeverity, tvSymptomSeverityHelpText, 1)
                // The layout returned is the same object the binding holds as its root.
                return layout
            }
        }
        // id names the missing view, either rvSymptomSeverity or tvSymptomSeverityHelpText,
        // whichever lookup failed first.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the pager check below. If the pager is at index 1, Next ends up enabled even
        // when this call disabled it, until onResume runs the check again.
        handleSeverityNext()

        // Casts the host activity to CreateSymptomsActivity, so this fragment throws
        // ClassCastException under any other host.
        val activityBinding = (requireActivity() as CreateSymptomsActivity).binding
        if ((activityBinding.m as ViewPager2).currentItem == 1) {
            (requireActivity() as CreateSymptomsActivity).enableNextButton()
        }

        binding!!.rvSymptomSeverity.adapter = severityAdapter

        // sortWith reorders the view model's own list in place, so other pages that share the
        // model see the new order.
        viewModel.userSymptoms.let { list ->
            if (list.size > 1) {
                // Lists of size 0 or 1 are skipped, since sorting them would change nothing.
                list.sortWith(ItemComparator(2))
            }
            severityAdapter.submitList(list)
        }

        // Sets the clicked symptom's severity, then re-checks every symptom.
        severityAdapter.clickHandler = BinaryFunction(CallbackAdapter(this, 4)::invoke)
    }

    /** The pager resumes only the page it shows: Next is checked again when this page shows. */
    override fun onResume() {
        super.onResume()
        handleSeverityNext()
    }

    /** Activate/deactivate next button based on severity value selection.*/
    fun handleSeverityNext() {
        // Starts true and only ever flips to false, so an empty symptom list leaves Next enabled.
        // For example, severities [2, 0, 3] give false and disable Next.
        var isAllValueSelected = true
        viewModel.userSymptoms.forEach { userSymptom ->
            if ((userSymptom as UserSymptom).symptomSeverity == 0) {
                isAllValueSelected = false
            }
        }
        // isAllValueSelected = true  -> Enable next button
        if (isAllValueSelected) {
            (requireActivity() as CreateSymptomsActivity).enableNextButton()
        }
        // isAllValueSelected = false -> Disable next button
        else {
            (requireActivity() as CreateSymptomsActivity).disableNextButton()
        }
    }
}
