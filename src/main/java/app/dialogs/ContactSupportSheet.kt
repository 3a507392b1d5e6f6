/*
 * A bottom sheet that binds three required views by hand, throwing as soon as one is missing. It
 * keeps the binding only while its view exists. Once the view is created, it attaches an a_2
 * listener built with this sheet and 4 to the FAQ icon.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.amplifyframework.devmenu.a_2

import app.binding.ContactSupportBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

/**
 * Bottom sheet showing the contact support details.
 */
class ContactSupportSheet : BottomSheetDialogFragment() {
    private var binding: ContactSupportBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_contact_support, container, false)

        // every listed view is required; the first one missing aborts the inflation
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val faqIcon = ViewBindings.findChildViewById(view, R.id.faqIcon) as AppCompatImageView?
            ?: missing(R.id.faqIcon)
        val contactTitle = ViewBindings.findChildViewById(view, R.id.tvContactTitle) as MaterialTextView?
            ?: missing(R.id.tvContactTitle)
        val supportEmail = ViewBindings.findChildViewById(view, R.id.tvSupportEmail) as MaterialTextView?
            ?: missing(R.id.tvSupportEmail)

        val cl = view as ConstraintLayout
        // The trailing 1 is passed as is to ContactSupportBinding; the arguments are positional,
        // so their order must match its constructor.
        val contactBinding = ContactSupportBinding(
            cl,
            faqIcon,
            contactTitle,
            supportEmail,
            1
        )
        binding = contactBinding
        // The root is the same ConstraintLayout that was just cast.
        return contactBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed; a later onCreateView
        // builds a new binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe only because onCreateView assigned the binding before this callback.
        val binding = binding!!
        // click interaction
        val settingsSupportEmailListener = a_2(this, 4)
        // Only the icon gets a click listener; the title and the email text stay inert.
        binding.faqIcon.setOnClickListener(settingsSupportEmailListener)
    }

    companion object {
        /**
         * Equals Activity.RESULT_CANCELED, which is 0.
         */
        const val defaultValue = android.app.Activity.RESULT_CANCELED
    }
}
