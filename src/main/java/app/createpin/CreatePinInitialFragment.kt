/*
 * Inflates the first create-PIN screen and checks that eight child views exist, throwing with the
 * first missing id if any is absent. Only the root layout and the create button are kept in
 * binding. onViewCreated hides the back button and attaches a click listener through the binding,
 * so it must run after onCreateView and before onDestroyView.
 */
package app.createpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.ActivitiesInitialBinding
import app.dialog2.LoggingFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.createPin.CreatePinActivity

class CreatePinInitialFragment : LoggingFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * binding is set only when every lookup succeeds and is cleared in onDestroyView.
     * requireNotNull in onViewCreated relies on this.
     */
    var binding: ActivitiesInitialBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_pin_initial, container, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.btnCreatePin
        // missingId always holds the id about to be checked. When a lookup fails, the exception
        // names exactly that view.
        val button = ViewBindings.findChildViewById(view, R.id.btnCreatePin) as MaterialButton?
        if (button != null) {
            missingId = R.id.guideline40
            // The guideline and image views are only checked for presence and are not kept.
            if ((ViewBindings.findChildViewById(view, R.id.guideline40) as Guideline?) != null) {
                missingId = R.id.ivBubbleBackground
                if ((ViewBindings.findChildViewById(view, R.id.ivBubbleBackground) as AppCompatImageView?) != null) {
                    missingId = R.id.ivDeviceCreatePin
                    if ((ViewBindings.findChildViewById(view, R.id.ivDeviceCreatePin) as AppCompatImageView?) != null) {
                        missingId = R.id.ivDiagonalBackground
                        if ((ViewBindings.findChildViewById(view, R.id.ivDiagonalBackground) as AppCompatImageView?) != null) {
                            missingId = R.id.ivEllipseCreatePin
                            if ((ViewBindings.findChildViewById(view, R.id.ivEllipseCreatePin) as AppCompatImageView?) != null) {
                                missingId = R.id.tvCreatePinHelp
                                if ((ViewBindings.findChildViewById(view, R.id.tvCreatePinHelp) as MaterialTextView?) != null) {
                                    missingId = R.id.tvScreenTitle
                                    if ((ViewBindings.findChildViewById(view, R.id.tvScreenTitle) as MaterialTextView?) != null) {
                                        val layout = view as ConstraintLayout
                                        // The binding keeps only the layout and the button.
                                        val viewBinding = ActivitiesInitialBinding(layout, button, 1)
                                        binding = viewBinding
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the eight lookups returned null. The message uses the
        // resource name rather than the numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the button and layout once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as CreatePinActivity).setBackButtonVisible(false)
        // The listener object is built from the fragment itself. The button comes from the binding
        // created in onCreateView.
        requireNotNull(binding).button.setOnClickListener(com.amplifyframework.devmenu.a_2(this, 16))
    }
}
