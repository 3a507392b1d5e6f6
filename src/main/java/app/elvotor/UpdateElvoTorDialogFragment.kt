/*
 * Inflates the update layout and confirms that each required child view is present before wrapping
 * them in a SignupBinding. In onViewCreated it then preselects a radio button from the stored user
 * details and attaches listeners to the toolbar, the radio group and the save text view. The
 * binding is set in onCreateView and cleared in onDestroyView, so the `!!` reads in onViewCreated
 * depend on onCreateView having succeeded. If a view is missing, creation stops with a
 * NullPointerException that names the missing resource.
 */
package app.elvotor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.SignupBinding
import app.dialog2.FullScreenDialogFragment
import app.dialogs.ProfileViewModel
import app.receiver.ResponseReceiver
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer

class UpdateElvoTorDialogFragment: FullScreenDialogFragment() {
    /**
     * Scoped to the hosting activity, so every fragment of that activity that uses
     * activityViewModels gets the same ProfileViewModel instance.
     */
    val viewModel: ProfileViewModel by activityViewModels()
    /**
     * Non-null only between a successful onCreateView and the next onDestroyView.
     */
    private var binding: SignupBinding? = null
    @JvmField var progressOverlay:View? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.dialog_fragment_update_mpn_type, container, false)
        // Tracks the view currently being looked up, for the error message
        var missingId = R.id.appBarLayout
        // Each lookup sits inside the previous lookup's null check, so the first view that is
        // missing ends the chain while missingId still holds its id; for example, if
        // radioButtonMfType is absent, control reaches the throw with missingId equal to
        // R.id.radioButtonMfType.
        val appBarLayout = ViewLookup.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.radioButtonEtType
            val radioButtonEtType = ViewLookup.findChildViewById(view, R.id.radioButtonEtType) as MaterialRadioButton?
            if (radioButtonEtType != null) {
                missingId = R.id.radioButtonMfType
                val radioButtonMfType = ViewLookup.findChildViewById(view, R.id.radioButtonMfType) as MaterialRadioButton?
                if (radioButtonMfType != null) {
                    missingId = R.id.radioButtonPvType
                    val radioButtonPvType = ViewLookup.findChildViewById(view, R.id.radioButtonPvType) as MaterialRadioButton?
                    if (radioButtonPvType != null) {
                        missingId = R.id.radioGroupForElvoTor
                        val radioGroupForElvoTor = ViewLookup.findChildViewById(view, R.id.radioGroupForElvoTor) as RadioGroup?
                        if (radioGroupForElvoTor != null) {
                            missingId = R.id.toolbarUpdatePinFragment
                            val toolbar = ViewLookup.findChildViewById(view, R.id.toolbarUpdatePinFragment) as Toolbar?
                            if (toolbar != null) {
                                missingId = R.id.tvElvoTorSave
                                val tvElvoTorSave = ViewLookup.findChildViewById(view, R.id.tvElvoTorSave) as MaterialTextView?
                                if (tvElvoTorSave != null) {
                                    missingId = R.id.view
                                    val separatorView = ViewLookup.findChildViewById(view, R.id.view) as View?
                                    if (separatorView != null) {
                                        // Casting the root assumes the layout's top element is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        binding = SignupBinding(
                                            view as ConstraintLayout, appBarLayout,
                                            radioButtonEtType, radioButtonMfType, radioButtonPvType,
                                            radioGroupForElvoTor, toolbar, tvElvoTorSave, separatorView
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
        // Reached only when one of the lookups returned null; getResourceName turns the numeric id
        // into its full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released even though the
        // fragment instance may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        receiver = ResponseReceiver(this, 4)
        progressOverlay = view.findViewById(R.id.progressOverlay)
        // Moves the overlay to the top of its parent's drawing order, so it covers the sibling
        // views when shown.
        progressOverlay?.bringToFront()

        // Only the preselection depends on the fragment being attached; the listeners below are
        // set in either case.
        if (isAdded) {
            // elvoTor 1 selects PV, 2 selects ET and 3 selects MF. Null user details or any other
            // value leaves all buttons unchecked. The button is checked before the checked-change
            // listener is attached below, so this preselection does not reach that listener.
            when (UserContainer.userDetails?.elvoTor) {
                1 -> (binding!!.e as MaterialRadioButton).isChecked = true
                2 -> (binding!!.c as MaterialRadioButton).isChecked = true
                3 -> (binding!!.d as MaterialRadioButton).isChecked = true
            }
        }

        (binding!!.g as Toolbar).setNavigationOnClickListener(ClickListener(this, 1))
        (binding!!.f as RadioGroup).setOnCheckedChangeListener(
            CheckedChangeListener(
                this,
                0
            )
        )
        (binding!!.h as MaterialTextView).setOnClickListener(ClickListener(this, 0))
    }
}
