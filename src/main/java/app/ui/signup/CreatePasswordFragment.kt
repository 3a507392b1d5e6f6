/*
 * The password page of sign-up has a password field and a confirmation field, each with an
 * error-clearing text watcher and a focus listener. Two validators write an error onto the
 * matching input layout. The binding is built by hand in onCreateView and cleared in
 * onDestroyView, so the binding and the validators can be used only while the view exists. On its
 * first resume, the page puts focus on the password field.
 */
package app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.binding.CreatePasswordBinding
import app.dialog2.LoggingFragment
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.util.CustomConstraintLayout

class CreatePasswordFragment : LoggingFragment() {

    @JvmField
    var binding: CreatePasswordBinding? = null
    /**
     * activityViewModels returns a Lazy, so this field holds the activity-scoped delegate and not
     * the view model itself; its value is the view model.
     */
    @JvmField
    val viewModel = activityViewModels<SignupViewModel>()

    companion object {
        // Index of the password field's focus listener; the confirmation field uses 1.
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_password, container, false)
        // id tracks the lookup in progress, so the thrown message names the first view that is
        // missing.
        var id = R.id.etConfirmPassword
        val etConfirmPassword = ViewBindings.findChildViewById<TextInputEditText>(view, id)
        if (etConfirmPassword != null) {
            id = R.id.etCurrentPassword
            val etCurrentPassword = ViewBindings.findChildViewById<TextInputEditText>(view, id)
            if (etCurrentPassword != null) {
                id = R.id.materialTextView
                val materialTextView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (materialTextView != null) {
                    id = R.id.tilConfirmPassword
                    val tilConfirmPassword = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                    if (tilConfirmPassword != null) {
                        id = R.id.tilPassword
                        val tilPassword = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                        if (tilPassword != null) {
                            // The root must be a CustomConstraintLayout or the cast throws.
                            val binding = CreatePasswordBinding(
                                view as CustomConstraintLayout, etConfirmPassword,
                                etCurrentPassword, materialTextView, tilConfirmPassword,
                                tilPassword, 10
                            )
                            this.binding = binding
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Set once the page has taken focus on the password, when first shown. */
    private var focused = false

    override fun onResume() {
        super.onResume()
        // The pager clears focus as it selects this page, which a field focused earlier would take
        // as leaving it (and show its error); the page is resumed after that, so it takes focus here,
        // once: back from the background the field being typed in keeps it.
        if (!focused) focused = binding!!.etCurrentPassword.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed view tree; a validator called
        // after this throws on binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Watcher index 0 is the password field and 1 the confirmation field, matching their
        // layouts.
        binding.etCurrentPassword.addTextChangedListener(
            ClearLayoutErrorWatcher(
                binding,
                0
            )
        )
        binding.etConfirmPassword.addTextChangedListener(
            ClearLayoutErrorWatcher(
                binding,
                1
            )
        )

        binding.etCurrentPassword.onFocusChangeListener = FocusChangeListener(
            this,
            DEFAULT_INDEX
        )

        binding.etConfirmPassword.onFocusChangeListener =
            FocusChangeListener(this, 1)
    }

    fun validateConfirmPassword() {
        val binding = binding!!
        // Errors follow length first: empty text gives the required message, 1 to 7 characters the
        // length message, and 8 or more fails only when ViewUtils.isPasswordValid rejects the
        // text. For "abc" the length message is set.
        if (binding.etConfirmPassword.text.toString().length == 0) {
            binding.tilConfirmPassword.error = getString(R.string.field_required_validation)
        } else if (binding.etConfirmPassword.text.toString().length < 8) {
            binding.tilConfirmPassword.error = getString(R.string.password_length_validation)
        }
        // This method never sets error to null, so text that passes leaves any earlier error in
        // place.
        if (binding.etConfirmPassword.text.toString().length >= 8) {
            if (!ViewUtils.isPasswordValid(binding.etConfirmPassword.text.toString())) {
                binding.tilConfirmPassword.error = getString(R.string.password_criteria_validation)
            }
        }
    }

    fun validatePassword() {
        val binding = binding!!
        // The same rules as validateConfirmPassword, applied to the password field and
        // tilPassword.
        if (binding.etCurrentPassword.text.toString().length == 0) {
            binding.tilPassword.error = getString(R.string.field_required_validation)
        } else if (binding.etCurrentPassword.text.toString().length < 8) {
            binding.tilPassword.error = getString(R.string.password_length_validation)
        }
        if (binding.etCurrentPassword.text.toString().length >= 8) {
            if (!ViewUtils.isPasswordValid(binding.etCurrentPassword.text.toString())) {
                binding.tilPassword.error = getString(R.string.password_criteria_validation)
            }
        }
    }
}
