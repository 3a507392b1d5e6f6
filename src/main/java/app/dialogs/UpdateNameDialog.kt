/*
 * A full-screen dialog for editing the first and last name. It builds its binding by hand from the
 * layout, then fills both fields from UserContainer.userDetails. It attaches NameTextWatcher
 * instances, trims a field when it loses focus, and wires SaveNameClickListener to the save text
 * and the navigation icon. The ProfileViewModel is scoped to the activity, and every dismissal
 * sets its nameUpdate to false, so other screens of the same activity see the reset.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer

import androidx.activity.b_2

import app.binding.SignupBinding
import app.dialog2.FullScreenDialogFragment
import app.receiver.ResponseReceiver
import androidx.viewbinding.ViewBindings

/**
 * Dialog for editing the user's first and last name.
 */
class UpdateNameDialog : FullScreenDialogFragment(), View.OnFocusChangeListener {
    /**
     * Public and nullable; non-null only from onCreateView until onDestroyView.
     */
    @JvmField var binding: SignupBinding? = null

    // reference to progress bar overlay view
    @JvmField var progressOverlay: View? = null
    /**
     * activityViewModels returns the hosting activity's instance, so this dialog shares state with
     * other fragments of that activity.
     */
    val viewModel: ProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_update_name_dialog, container, false)

        // every listed view is required; the first one missing aborts the inflation
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
            ?: missing(R.id.appBarLayout)
        val etFirstName = ViewBindings.findChildViewById(view, R.id.etUpdateFirstName) as TextInputEditText?
            ?: missing(R.id.etUpdateFirstName)
        val etLastName = ViewBindings.findChildViewById(view, R.id.etUpdateLastName) as TextInputEditText?
            ?: missing(R.id.etUpdateLastName)
        val tilFirstName = ViewBindings.findChildViewById(view, R.id.tilUpdateFirstName) as TextInputLayout?
            ?: missing(R.id.tilUpdateFirstName)
        val tilLastName = ViewBindings.findChildViewById(view, R.id.tilUpdateLastName) as TextInputLayout?
            ?: missing(R.id.tilUpdateLastName)
        val tvSave = ViewBindings.findChildViewById(view, R.id.toolBarActionTextSave) as MaterialTextView?
            ?: missing(R.id.toolBarActionTextSave)
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbarUpdateNameFragment) as Toolbar?
            ?: missing(R.id.toolbarUpdateNameFragment)
        // Fetched as a plain View because the binding needs only its presence, not a specific
        // widget type.
        val innerView = ViewBindings.findChildViewById<View>(view, R.id.view)
            ?: missing(R.id.view)

        val cl = view as ConstraintLayout
        // Arguments are positional; the two edit texts and the two input layouts share types, so
        // mixing up their order still compiles.
        val signupBinding = SignupBinding(
            cl,
            appBar,
            etFirstName,
            etLastName,
            tilFirstName,
            tilLastName,
            tvSave,
            toolbar,
            innerView
        )
        binding = signupBinding
        return signupBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by save, navigation or back, so nameUpdate is always
        // false afterwards.
        viewModel.nameUpdate.value = false
    }

    /**
     * Trimming happens only when a field loses focus and b_2.c on it returns a positive value. For
     * example, " Ann " becomes "Ann" when focus moves to the other field.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val binding = binding!!
        when (v) {
            binding.etUpdateFirstName -> {
                if (!hasFocus) {
                    if (b_2.c(binding.etUpdateFirstName) > 0) {
                        // setText fires the NameTextWatcher attached in onViewCreated, so trimming
                        // counts as a text change.
                        binding.etUpdateFirstName.setText(binding.etUpdateFirstName.text.toString().trim())
                    }
                }
            }

            binding.etUpdateLastName -> if (!hasFocus) {
                if (b_2.c(binding.etUpdateLastName) > 0) {
                    binding.etUpdateLastName.setText(binding.etUpdateLastName.text.toString().trim())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiver comes from the superclass; this dialog passes index 3.
        receiver = ResponseReceiver(this, 3)
        val binding = binding!!
        // observers
        binding.etUpdateLastName.addTextChangedListener(NameTextWatcher(this, 0))
        binding.etUpdateFirstName.addTextChangedListener(NameTextWatcher(this, 1))

        // set focus listeners
        binding.etUpdateFirstName.onFocusChangeListener = this
        // The fragment itself is the focus listener for both fields, and onFocusChange tells them
        // apart by comparing v with each field.
        binding.etUpdateLastName.onFocusChangeListener = this

        // prefill the name fields with the current user details
        binding.etUpdateFirstName.setText(UserContainer.userDetails?.firstName)
        // If userDetails is null, the safe call gives null, and setText(null) leaves the field
        // empty.
        binding.etUpdateLastName.setText(UserContainer.userDetails?.lastName)

        // click interaction
        if (isAdded) {
            // The save listener is attached only while the fragment is added, but the navigation
            // listener below is attached either way.
            val saveIcon = SaveNameClickListener(this, 0)
            binding.toolBarActionTextSave.setOnClickListener(saveIcon)
        }

        val saveNameListener = SaveNameClickListener(this, 1)
        // The same listener class with index 1 handles the toolbar navigation icon.
        binding.toolbarUpdateNameFragment.setNavigationOnClickListener(saveNameListener)

        progressOverlay = view.findViewById<View>(R.id.progressOverlay)
        // The safe call skips bringToFront when the layout has no progressOverlay id.
        progressOverlay?.bringToFront()

    }

    companion object {
        /**
         * Equals Activity.RESULT_CANCELED, which is 0.
         */
        const val defaultValue = android.app.Activity.RESULT_CANCELED
    }
}
