/*
 * A full-screen account dialog that builds its view binding by hand from the inflated layout and
 * aborts if any required view is absent. After the view exists, each text row gets a
 * SettingsClickListener with its own index from 0 to 6. Index 7 serves both toolbar navigation and
 * back handling. The binding lives only between onCreateView and onDestroyView, and onViewCreated
 * depends on it already being set.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R

import app.binding.AccountDialogBinding
import app.dialog2.FullScreenDialogFragment
import app.dialog2.closeOnBack
import app.receiver.ResponseReceiver
import androidx.viewbinding.ViewBindings

/**
 * Account dialog listing the profile, about, contact, FAQ, legal notices, privacy policy and log-out entries.
 */
class AccountDialogFragment : FullScreenDialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! read in onViewCreated throws
     * outside that window.
     */
    private var binding: AccountDialogBinding? = null

    // reference to progress bar overlay view
    @JvmField
    var progressOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mStyle = R.style.Incyte_DialogFragment_PurpleStatusBar

        // DialogFragment applies the style only if setStyle runs before the dialog is created,
        // which is why it is called in onCreate.
        this.setStyle(STYLE_NORMAL, mStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_acoount_dialog, container, false)

        // every listed view is required; the first one missing aborts the inflation
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val privacyIcon = ViewBindings.findChildViewById(view, R.id.PrivacyPolicy_icon) as AppCompatImageView?
            ?: missing(R.id.PrivacyPolicy_icon)
        // The about icon is checked for presence only; the binding constructor has no parameter
        // for it, so the result is dropped.
        ViewBindings.findChildViewById(view, R.id.aboutIcon) as AppCompatImageView? ?: missing(R.id.aboutIcon)
        val appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
            ?: missing(R.id.appBarLayout)
        val contactIcon = ViewBindings.findChildViewById(view, R.id.contact_icon) as AppCompatImageView?
            ?: missing(R.id.contact_icon)
        val faqIcon = ViewBindings.findChildViewById(view, R.id.faqIcon) as AppCompatImageView?
            ?: missing(R.id.faqIcon)
        val legalIcon = ViewBindings.findChildViewById(view, R.id.legalNoticesIcon) as AppCompatImageView?
            ?: missing(R.id.legalNoticesIcon)
        val logOutIcon = ViewBindings.findChildViewById(view, R.id.logOutIcon) as AppCompatImageView?
            ?: missing(R.id.logOutIcon)
        val profileIcon = ViewBindings.findChildViewById(view, R.id.profile_icon) as AppCompatImageView?
            ?: missing(R.id.profile_icon)
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbarAccountFragment) as MaterialToolbar?
            ?: missing(R.id.toolbarAccountFragment)
        val tvAbout = ViewBindings.findChildViewById(view, R.id.tvAbout) as MaterialTextView?
            ?: missing(R.id.tvAbout)
        val tvContact = ViewBindings.findChildViewById(view, R.id.tvContact) as MaterialTextView?
            ?: missing(R.id.tvContact)
        val tvFaqs = ViewBindings.findChildViewById(view, R.id.tvFAQs) as MaterialTextView?
            ?: missing(R.id.tvFAQs)
        val tvLegalNotices = ViewBindings.findChildViewById(view, R.id.tvLegalNotices) as MaterialTextView?
            ?: missing(R.id.tvLegalNotices)
        val tvLogOut = ViewBindings.findChildViewById(view, R.id.tvLogOut) as MaterialTextView?
            ?: missing(R.id.tvLogOut)
        val tvPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.tvPrivacyPolicy) as MaterialTextView?
            ?: missing(R.id.tvPrivacyPolicy)
        val tvProfile = ViewBindings.findChildViewById(view, R.id.tvProfile) as MaterialTextView?
            ?: missing(R.id.tvProfile)

        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException.
        val cl = view as ConstraintLayout
        // Arguments are positional, and many share the type AppCompatImageView or
        // MaterialTextView, so swapping two of them would still compile but bind the wrong views.
        binding = AccountDialogBinding(
            cl,
            privacyIcon,
            appBarLayout,
            contactIcon,
            faqIcon,
            legalIcon,
            logOutIcon,
            profileIcon,
            toolbar,
            tvAbout,
            tvContact,
            tvFaqs,
            tvLegalNotices,
            tvLogOut,
            tvPrivacyPolicy,
            tvProfile
        )
        return cl
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views, because a later onCreateView builds a fresh
        // set.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiver is not declared here, so it comes from the superclass; this dialog passes index
        // 1.
        receiver = ResponseReceiver(this, 1)

        // Safe to unwrap only because onCreateView has just assigned the binding.
        val binding = binding!!
        // click interaction
        val settingsListener = SettingsClickListener(this, 0)
        // Each row gets a separate listener, and the integer chooses its action: 0 FAQs, 1 about,
        // 2 legal notices, 3 contact, 4 privacy policy, 5 profile and 6 log out.
        binding.tvFaqs.setOnClickListener(settingsListener)

        val settingsClickListener = SettingsClickListener(this, 1)
        binding.tvAbout.setOnClickListener(settingsClickListener)

        val settingsListener2 = SettingsClickListener(this, 2)
        binding.tvLegalNotices.setOnClickListener(settingsListener2)

        val settingsListener3 = SettingsClickListener(this, 3)
        binding.tvContact.setOnClickListener(settingsListener3)

        val settingsListener4 = SettingsClickListener(this, 4)
        binding.tvPrivacyPolicy.setOnClickListener(settingsListener4)

        val settingsListener5 = SettingsClickListener(this, 5)
        binding.tvProfile.setOnClickListener(settingsListener5)
        val settingsListener6 = SettingsClickListener(this, 6)
        binding.tvLogOut.setOnClickListener(settingsListener6)
        val settingsListener7 = SettingsClickListener(this, 7)
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(settingsListener7)
        // Sharing the index 7 instance makes back handling and the toolbar navigation icon behave
        // the same way.
        closeOnBack(settingsListener7)

        // findViewById returns null when the layout has no such id, and the safe call then skips
        // bringToFront, which draws the overlay above its siblings.
        progressOverlay = view.findViewById<View>(R.id.progressOverlay)
        progressOverlay?.bringToFront()

    }

    companion object {
        /**
         * Equals Activity.RESULT_CANCELED, which is 0.
         */
        const val defaultValue = android.app.Activity.RESULT_CANCELED
    }
}
