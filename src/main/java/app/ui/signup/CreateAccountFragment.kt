/*
 * A sign-up page with email, first name and last name fields, which binds its layout by hand and
 * holds the binding only while its view exists. onCreateView inflates the layout and resolves
 * every required child. onViewCreated then adds an error-clearing text watcher to each field and
 * makes the fragment the focus listener of all three, and onDestroyView drops the binding. When a
 * field loses focus, its text is trimmed of surrounding whitespace.
 */
package app.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.binding.SignupBinding
import app.dialog2.LoggingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R

class CreateAccountFragment : LoggingFragment(), View.OnFocusChangeListener {

    /**
     * Non-null from onCreateView until onDestroyView; code that runs outside that window has to
     * check it.
     */
    var binding: SignupBinding? = null
    private val viewModel by activityViewModels<SignupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_account, container, false)
        // id always holds the last id looked up, so when a lookup fails the exception below names
        // that view; if etFirstName is missing, the message gives R.id.etFirstName's resource
        // name.
        var id = R.id.clFirstNameLastName
        val clFirstNameLastName = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clFirstNameLastName != null) {
            id = R.id.etEmail
            val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id)
            if (etEmail != null) {
                id = R.id.etFirstName
                val etFirstName = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                if (etFirstName != null) {
                    id = R.id.etLastName
                    val etLastName = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                    if (etLastName != null) {
                        id = R.id.materialTextView
                        val materialTextView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (materialTextView != null) {
                            id = R.id.tilEmail
                            val tilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                            if (tilEmail != null) {
                                id = R.id.tilFirstName
                                val tilFirstName = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                if (tilFirstName != null) {
                                    id = R.id.tilLastName
                                    val tilLastName = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                    if (tilLastName != null) {
                                        // Built only when all eight children are found; the root
                                        // must itself be a ConstraintLayout or the cast throws.
                                        val binding = SignupBinding(
                                            view as ConstraintLayout, clFirstNameLastName,
                                            etEmail, etFirstName, etLastName, materialTextView,
                                            tilEmail, tilFirstName, tilLastName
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the fragment, which can outlive its view, does not keep the destroyed
        // view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView either set binding or threw, so it is non-null here.
        val binding = binding!!

        // Each watcher gets the binding and an index for its field: 0 for email, 1 for first name,
        // 2 for last name.
        binding.etEmail.addTextChangedListener(ClearErrorTextWatcher(binding, 0))
        binding.etFirstName.addTextChangedListener(ClearErrorTextWatcher(binding, 1))
        binding.etLastName.addTextChangedListener(ClearErrorTextWatcher(binding, 2))
        // All three fields share this fragment as focus listener, and onFocusChange tells them
        // apart by view.
        binding.etLastName.onFocusChangeListener = this
        binding.etFirstName.onFocusChangeListener = this
        binding.etEmail.onFocusChangeListener = this
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Ignores a focus change that arrives after onDestroyView.
        val binding = binding ?: return
        when (v) {
            binding.etFirstName -> {
                if (!hasFocus) {
                    // Acts only on losing focus and only for non-empty text, so "  Ann " becomes
                    // "Ann". setText also notifies the text watcher added for that field.
                    if (binding.etFirstName.text.toString().length > 0) {
                        binding.etFirstName.setText(binding.etFirstName.text.toString().trim())
                    }
                }
            }

            binding.etLastName -> {
                if (!hasFocus) {
                    if (binding.etLastName.text.toString().length > 0) {
                        binding.etLastName.setText(binding.etLastName.text.toString().trim())
                    }
                }
            }

            binding.etEmail -> {
                if (!hasFocus) {
                    if (binding.etEmail.text.toString().length > 0) {
                        binding.etEmail.setText(binding.etEmail.text.toString().trim())
                    }
                }
            }
        }
    }
}
