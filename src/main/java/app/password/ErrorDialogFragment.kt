/*
 * A full-screen dialog that inflates the password-change layout and wraps its three input layouts,
 * three edit texts and update text in a FactOrFictionBinding. onViewCreated then wires the views,
 * which relies on onCreateView having run first to set the binding. Update clicks use mode 0, and
 * toolbar navigation and back use mode 1. Each field also gets a text watcher and a focus
 * listener. clearErrors and resetState run one shared length check on the new and confirmation
 * fields.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.dialogs.ProfileViewModel
import app.dialog2.FullScreenDialogFragment
import app.dialog2.closeOnBack
import app.receiver.ResponseReceiver
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import databinding.FactOrFictionBinding

/** Dialog in which the user changes the password. */
class ErrorDialogFragment : FullScreenDialogFragment() {

    /** Set between onCreateView and onDestroyView. */
    @JvmField var binding: FactOrFictionBinding? = null

    /** Shared with the profile screen, which learns from it that the password changed. */
    @JvmField val viewModel: Lazy<ProfileViewModel> = activityViewModels()

    /** The loading overlay, shown while the change is sent. */
    @JvmField var anchorView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_update_password, container, false)
        binding = FactOrFictionBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.tilCurrentPassword), view.findViewById(R.id.etCurrentPassword),
            view.findViewById(R.id.tilNewPassword), view.findViewById(R.id.etNewPassword),
            view.findViewById(R.id.tilConfirmNewPassword), view.findViewById(R.id.etConfirmNewPassword),
            view.findViewById(R.id.tvUpdatePassword)
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the views be released while the fragment lives on. Any
        // later clearErrors or resetState call fails on binding!! until the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiver = ResponseReceiver(this, 5)
        val binding = binding!!
        anchorView = view.findViewById(R.id.progressOverlay)
        // bringToFront moves the overlay to the top of its parent's drawing order, so it covers
        // the form when shown.
        anchorView?.bringToFront()
        (view.findViewById<View>(R.id.toolbarUpdatePassword) as MaterialToolbar).setNavigationOnClickListener(PasswordClickListener(this, 1))
        // Toolbar navigation and the system back share mode 1, so both ways out behave the same.
        closeOnBack(PasswordClickListener(this, 1))
        binding.updatePasswordText.setOnClickListener(PasswordClickListener(this, 0))
        (binding.newPasswordInput as TextInputEditText).addTextChangedListener(ErrorClearWatcher(binding, 0))
        (binding.confirmPasswordInput as TextInputEditText).addTextChangedListener(ErrorClearWatcher(binding, 1))
        (binding.currentPasswordInput as TextInputEditText).addTextChangedListener(ErrorClearWatcher(binding, 2))
        // Focus listeners number the fields 0 current, 1 new and 2 confirm, but the text watchers
        // above use 0 new, 1 confirm and 2 current. Match them by field, not by number.
        binding.currentPasswordInput.onFocusChangeListener = FieldFocusListener(this, 0)
        binding.newPasswordInput.onFocusChangeListener = FieldFocusListener(this, 1)
        binding.confirmPasswordInput.onFocusChangeListener = FieldFocusListener(this, 2)
    }

    /** Shows on the new password's layout what its entry lacks: any text, then 8 characters. */
    fun clearErrors() {
        val binding = binding!!
        checkPassword(binding.newPasswordInput as TextInputEditText, binding.newPasswordOrDateLayout as TextInputLayout)
    }

    /** The same check for the confirmation. */
    fun resetState() {
        val binding = binding!!
        checkPassword(binding.confirmPasswordInput as TextInputEditText, binding.confirmLayoutOrDateInput as TextInputLayout)
    }

    private fun checkPassword(input: TextInputEditText, layout: TextInputLayout) {
        val length = input.text.toString().length
        // Only the two failures set an error, and a length of 8 or more leaves the layout's
        // current error untouched. An empty field gets the required message, and "abc12", with
        // length 5, gets the length message.
        if (length == 0) {
            layout.error = getString(R.string.field_required_validation)
        } else if (length < 8) {
            layout.error = getString(R.string.password_length_validation)
        }
    }

    companion object {
        const val initMarker = 0
    }
}
