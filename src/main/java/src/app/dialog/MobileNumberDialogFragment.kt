/*
 * Shows a full-screen dialog where the user enters a mobile phone number and accepts terms before
 * saving it. onCreateView inflates the layout, looks up every required view (throwing if one is
 * absent) and wraps them in a binding that lives until onDestroyView clears it. onViewCreated
 * attaches listeners to the toolbar, phone field, checkbox and both buttons, then prefills the
 * field from the activity-scoped ProfileViewModel. updateSaveButtonState enables the save view
 * only when all input checks pass. Any method that dereferences binding may only run between
 * onCreateView and onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.appcompat.widget.d2_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.appbar.MaterialToolbar
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.account.ProfileActivity
import app.binding.MobileNumberDialogBinding
import app.dialog2.FullScreenDialogFragment
import app.dialogs.CheckedChangeHandler
import app.dialogs.ProfileViewModel
import app.ixsavik.IxsaVikTextWatcher
import androidx.activity.b_2

class MobileNumberDialogFragment : FullScreenDialogFragment() {

    @JvmField var binding: MobileNumberDialogBinding? = null
    /**
     * Scoped to the host activity, so this fragment and the activity's other fragments share the
     * same ProfileViewModel and its userDetails.
     */
    val viewModel: ProfileViewModel by activityViewModels()

    fun updateSaveButtonState() {
        // Throws if called after onDestroyView has cleared the binding.
        val binding = this.binding!!
        val btnSaveMobileNumber = binding.tvSaveMobileNumber
        val isTermsAccepted = binding.cbAgree.isChecked
        // Patterns.PHONE accepts digits with optional separators, parentheses and a leading plus,
        // so for example "+1 555 123 4567" matches.
        val isValidPhoneNumber = Patterns.PHONE.matcher(binding.etMobilePhoneNumber.text.toString()).matches()
        val isLengthSufficient = b_2.c(binding.etMobilePhoneNumber) >= MIN_PHONE_LENGTH
        // All three checks must hold; for example, with the box checked and valid text but a
        // length value of 10, the button stays disabled because 10 is below 12.
        val isEnabled = isTermsAccepted && isValidPhoneNumber && isLengthSufficient
        btnSaveMobileNumber.run {
            // Alpha is set in both branches so re-enabling restores full opacity after an earlier
            // dimming.
            alpha = if (isEnabled) 1f else 0.5f
            setEnabled(isEnabled)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_fragment_mobile_number, container, false)
        // Builds the exception thrown when the layout lacks a view, naming the missing resource.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val appBarLayoutMobileNumber = view.findViewById<AppBarLayout>(R.id.appBarLayoutMobileNumber)
            ?: throw missingView(R.id.appBarLayoutMobileNumber)
        val btnTermsAndConditions = view.findViewById<MaterialButton>(R.id.btnTermsAndConditions)
            ?: throw missingView(R.id.btnTermsAndConditions)
        val cbAgree = view.findViewById<MaterialCheckBox>(R.id.cbAgree)
            ?: throw missingView(R.id.cbAgree)
        val etMobilePhoneNumber = view.findViewById<TextInputEditText>(R.id.etMobilePhoneNumber)
            ?: throw missingView(R.id.etMobilePhoneNumber)
        val tilMobilePhoneNumber = view.findViewById<TextInputLayout>(R.id.tilMobilePhoneNumber)
            ?: throw missingView(R.id.tilMobilePhoneNumber)
        val toolbarMobileNumber = view.findViewById<MaterialToolbar>(R.id.toolbarMobileNumber)
            ?: throw missingView(R.id.toolbarMobileNumber)
        val tvPhoneNumberAgreement = view.findViewById<MaterialTextView>(R.id.tvPhoneNumberAgreement)
            ?: throw missingView(R.id.tvPhoneNumberAgreement)
        val tvPhoneNumberHint = view.findViewById<MaterialTextView>(R.id.tvPhoneNumberHint)
            ?: throw missingView(R.id.tvPhoneNumberHint)
        val tvSaveMobileNumber = view.findViewById<MaterialTextView>(R.id.tvSaveMobileNumber)
            ?: throw missingView(R.id.tvSaveMobileNumber)
        val viewOne = view.findViewById<View>(R.id.view)
            ?: throw missingView(R.id.view)
        // The cast throws if the layout's root is not a ConstraintLayout.
        binding = MobileNumberDialogBinding(
            view as ConstraintLayout,
            appBarLayoutMobileNumber,
            btnTermsAndConditions,
            cbAgree,
            etMobilePhoneNumber,
            tilMobilePhoneNumber,
            toolbarMobileNumber,
            tvPhoneNumberAgreement,
            tvPhoneNumberHint,
            tvSaveMobileNumber,
            viewOne,
            3
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after its view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? ProfileActivity)?.trackScreen("text_messages_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        binding.toolbarMobileNumber.setNavigationOnClickListener(MobileNumberDialogClickListener(this, 0))
        binding.etMobilePhoneNumber.apply {
            // TextView calls its watchers in the order they were added, so these three run in this
            // order on every edit.
            addTextChangedListener(d2_2(binding, 3))
            addTextChangedListener(d2_2(this@MobileNumberDialogFragment, 4))
            addTextChangedListener(IxsaVikTextWatcher(this))
        }
        binding.cbAgree.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        binding.tvSaveMobileNumber.setOnClickListener(MobileNumberDialogClickListener(this, 1))
        binding.btnTermsAndConditions.setOnClickListener(MobileNumberDialogClickListener(this, 2))
        // Without LinkMovementMethod, links in the agreement text would not respond to taps.
        binding.tvPhoneNumberAgreement.movementMethod = LinkMovementMethod.getInstance()
        val mobileNumber = viewModel.userDetails.mobileNumber
        // The watchers are attached above before this setText, so prefilling runs through them
        // just like typed input; an empty or null number leaves the field untouched.
        if (!mobileNumber.isNullOrEmpty()) {
            binding.etMobilePhoneNumber.setText(viewModel.userDetails.mobileNumber)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private const val MIN_PHONE_LENGTH = 12
    }
}
