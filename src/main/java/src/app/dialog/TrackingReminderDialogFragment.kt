/*
 * Shows a full-screen dialog for tracking-reminder settings: a master switch, email and mobile
 * switches, and a weekly or monthly frequency. onCreateView builds the binding; onViewCreated
 * applies the master switch's initial state through setControlsEnabled, attaches listeners, fills
 * the controls from the stored preference in a coroutine, and observes eventsView.
 * saveTrackingPreferences copies the control states into the shared
 * viewModel.userDetails.notificationPreference and calls UserContainer.updateProfile behind a
 * progress overlay. If text messages are chosen without a stored mobile number, it shows a
 * Snackbar instead. applyAndDismiss publishes a result to reminderUpdate, clears the frequency
 * choice and closes the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer
import app.binding.SettingsBinding
import app.dialog2.FullScreenDialogFragment
import app.dialogs.ProfileViewModel
import app.receiver.ResponseReceiver
import app.dialogs.LiveDataObserver
import app.dialogs.ScreenCallback
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackingReminderDialogFragment : FullScreenDialogFragment() {

    val viewModel: ProfileViewModel by activityViewModels()
    @JvmField var binding: SettingsBinding? = null

    // Overlay shown while the profile update is in progress.
    var progressOverlay: View? = null
    @JvmField var pendingValue: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_fragment_tracking_reminder, container, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val appBarLayoutTrackingReminder = view.findViewById<AppBarLayout>(R.id.appBarLayoutTrackingReminder)
            ?: throw missingView(R.id.appBarLayoutTrackingReminder)
        // The cast throws unless the layout root is a ConstraintLayout; the same view serves as
        // both root and clTrackingReminder in the binding.
        val clTrackingReminder: ConstraintLayout = view as ConstraintLayout
        val radioGroupFrequency = view.findViewById<RadioGroup>(R.id.radioGroupFrequency)
            ?: throw missingView(R.id.radioGroupFrequency)
        val rbMonthly = view.findViewById<MaterialRadioButton>(R.id.rbMonthly)
            ?: throw missingView(R.id.rbMonthly)
        val rbWeekly = view.findViewById<MaterialRadioButton>(R.id.rbWeekly)
            ?: throw missingView(R.id.rbWeekly)
        val switchEmail = view.findViewById<SwitchMaterial>(R.id.switchEmail)
            ?: throw missingView(R.id.switchEmail)
        val switchMobile = view.findViewById<SwitchMaterial>(R.id.switchMobile)
            ?: throw missingView(R.id.switchMobile)
        val switchTrackingReminder = view.findViewById<SwitchMaterial>(R.id.switchTrackingReminder)
            ?: throw missingView(R.id.switchTrackingReminder)
        val toolbarTrackingReminder = view.findViewById<MaterialToolbar>(R.id.toolbarTrackingReminder)
            ?: throw missingView(R.id.toolbarTrackingReminder)
        val tvEmail = view.findViewById<MaterialTextView>(R.id.tvEmail)
            ?: throw missingView(R.id.tvEmail)
        val tvMobile = view.findViewById<MaterialTextView>(R.id.tvMobile)
            ?: throw missingView(R.id.tvMobile)
        val tvMobileNumber = view.findViewById<MaterialTextView>(R.id.tvMobileNumber)
            ?: throw missingView(R.id.tvMobileNumber)
        val tvSaveTrackingReminder = view.findViewById<MaterialTextView>(R.id.tvSaveTrackingReminder)
            ?: throw missingView(R.id.tvSaveTrackingReminder)
        val tvTrackingReminders = view.findViewById<MaterialTextView>(R.id.tvTrackingReminders)
            ?: throw missingView(R.id.tvTrackingReminders)
        // The layout must contain this view even though the binding does not keep it.
        view.findViewById<View>(R.id.view) ?: throw missingView(R.id.view)
        // clTrackingReminder is the view that saveTrackingPreferences anchors its Snackbar to.
        binding = SettingsBinding(
            root = clTrackingReminder,
            appBarLayoutTrackingReminder = appBarLayoutTrackingReminder,
            clTrackingReminder = clTrackingReminder,
            radioGroupFrequency = radioGroupFrequency,
            rbMonthly = rbMonthly,
            rbWeekly = rbWeekly,
            switchEmail = switchEmail,
            switchMobile = switchMobile,
            switchTrackingReminder = switchTrackingReminder,
            toolbarTrackingReminder = toolbarTrackingReminder,
            tvEmail = tvEmail,
            tvMobile = tvMobile,
            tvMobileNumber = tvMobileNumber,
            tvSaveTrackingReminder = tvSaveTrackingReminder,
            tvTrackingReminders = tvTrackingReminders
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up the binding to prevent memory leaks.
        binding = null
    }

    /**
     * Toggles the enabled state and the visual transparency of tracking option controls
     * based on the main Switch's status (ON/OFF).
     *
     * When 'isEnabled' is true, the controls are fully opaque (alpha = 1.0f) and interactive.
     * When false, controls are semi-transparent (alpha = 0.5f) and disabled.
     * In the disabled state, the dependent switches (Mobile/Email) are reset to OFF
     * and the frequency radio buttons are cleared.
     */
    fun setControlsEnabled(isEnabled: Boolean) {

        val binding: SettingsBinding = this.binding!!

        val radioGroupFrequency: RadioGroup = binding.radioGroupFrequency
        val tvEmail: View = binding.tvEmail
        val tvMobile: View = binding.tvMobile
        val tvMobileNumber: View = binding.tvMobileNumber

        if (isEnabled) {
            radioGroupFrequency.setEnabled(true)
            tvEmail.setEnabled(true)
            tvMobile.setEnabled(true)
            binding.switchEmail.setEnabled(true)
            binding.switchMobile.setEnabled(true)
            tvMobileNumber.setEnabled(true)
            // Opaque
            radioGroupFrequency.setAlpha(1.0f)
            tvEmail.setAlpha(1.0f)
            tvMobile.setAlpha(1.0f)
            tvMobileNumber.setAlpha(1.0f)
        } else {
            radioGroupFrequency.setEnabled(false)
            tvEmail.setEnabled(false)
            tvMobile.setEnabled(false)
            binding.switchEmail.setEnabled(false)
            binding.switchMobile.setEnabled(false)
            tvMobileNumber.setEnabled(false)
            radioGroupFrequency.setAlpha(0.5f)
            tvEmail.setAlpha(0.5f)
            tvMobile.setAlpha(0.5f)
            tvMobileNumber.setAlpha(0.5f)
            // When called from onViewCreated, no checked-change listener is attached yet, so these
            // resets fire nothing; on later calls, unchecking switchMobile (if it was checked)
            // fires its ToggleCheckedListener.
            binding.switchMobile.isChecked = false
            binding.switchEmail.isChecked = false
            // Launching on Dispatchers.Main posts the radio clearing to a later main-thread pass,
            // so it runs after the current call returns rather than inline.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.run {
                    rbMonthly.isChecked = false
                    rbWeekly.isChecked = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiver = ResponseReceiver(this, 6)
        // progressOverlay stays null if the layout has no such view, and every later use goes
        // through ?. for that case; bringToFront makes it draw above its sibling views.
        progressOverlay = view.findViewById(R.id.progressOverlay)
        progressOverlay?.bringToFront()

        val binding: SettingsBinding = this.binding!!

        binding.toolbarTrackingReminder.setNavigationOnClickListener(ReminderClickListener(this, 1))

        // Initialize the enabled state based on the current switch status.
        setControlsEnabled(binding.switchTrackingReminder.isChecked)

        // This listener is attached only after the initial setControlsEnabled call, so that call
        // triggers no listener.
        binding.switchTrackingReminder.setOnCheckedChangeListener(ToggleCheckedListener(this, 0))

        binding.switchMobile.setOnCheckedChangeListener(ToggleCheckedListener(this, 1))

        // Fill the controls from the stored notification preference.
        lifecycleScope.launch(Dispatchers.Main) {
            // The listeners attached above fire for these assignments.
            PopulateSettingsCoroutine(this@TrackingReminderDialogFragment, binding, null).apply(this, null)
        }

        binding.tvMobileNumber.setOnClickListener(ReminderClickListener(this, 0))

        // Configure the save action button.
        binding.tvSaveTrackingReminder.setOnClickListener(com.amplifyframework.devmenu.b_2(1, binding, this))

        binding.tvTrackingReminders.setOnClickListener(SwitchToggleClickListener(binding, 0))

        binding.tvEmail.setOnClickListener(SwitchToggleClickListener(binding, 1))

        binding.tvMobile.setOnClickListener(SwitchToggleClickListener(binding, 2))

        // Bound to viewLifecycleOwner, so the observer stops receiving events once the view is
        // destroyed and is re-registered with each new view.
        viewModel.eventsView.observe(
            viewLifecycleOwner,
            LiveDataObserver(ScreenCallback(this, 1), 5)
        )
    }

    fun saveTrackingPreferences() {
        val userDetails = viewModel.userDetails
        // Weekly maps to 2, monthly to 3, and neither to 0; if notificationPreference is null,
        // this and every later assignment to it is skipped.
        userDetails.notificationPreference?.notificationFrequency =
            if (binding!!.rbWeekly.isChecked) {
                RatePerSecond
            } else if (binding!!.rbMonthly.isChecked) {
                Threat
            } else {
                DEFAULT_VALUE
            }

        userDetails.notificationPreference?.apply {
            isEmail = binding!!.switchEmail.isChecked
        }
        userDetails.notificationPreference?.apply {
            isText = binding!!.switchMobile.isChecked
        }

        // Turning the master switch off forces frequency 0, even if a radio button is still
        // checked.
        if (!binding!!.switchTrackingReminder.isChecked) {
            userDetails.notificationPreference?.apply {
                notificationFrequency = DEFAULT_VALUE
            }
        }

        // Example: with the text switch on and mobileNumber "" the Snackbar appears and
        // updateProfile is not called, so the overlay stays hidden.
        val isText = viewModel.userDetails.notificationPreference?.isText
        if (isText == true) {
            val mobileNumber = viewModel.userDetails.mobileNumber
            if (mobileNumber.isNullOrEmpty()) {
                val mobileNumberSnackBar: Snackbar =
                    Snackbar.make(binding!!.clTrackingReminder, "You have to provide mobile number.", Snackbar.LENGTH_SHORT)
                mobileNumberSnackBar.setBackgroundTint(
                    ContextCompat.getColor(mobileNumberSnackBar.context, R.color.snackbar_color)
                )
                mobileNumberSnackBar.show()
            } else {
                // 0 is the value of View.VISIBLE, so this shows the overlay before the update
                // request starts.
                progressOverlay?.let { ViewUtils.setVisibility(it, 0) }
                UserContainer.updateProfile(viewModel.userDetails)
            }
        } else {
            progressOverlay?.let { ViewUtils.setVisibility(it, 0) }
            UserContainer.updateProfile(viewModel.userDetails)
        }
        // This check runs after the updateProfile call above; a null preference gives null here,
        // which leaves the number untouched, and only an explicit false clears it.
        val isText2 = viewModel.userDetails.notificationPreference?.isText
        if (isText2 == false) {
            viewModel.userDetails.mobileNumber = null
        }
    }

    /**
     * Writing reminderUpdate.value uses LiveData's setValue, which must run on the main thread;
     * the radio buttons are cleared before dismiss while the binding is still set.
     */
    fun applyAndDismiss(save: Boolean) {
        viewModel.reminderUpdate.value = save
        binding!!.run { rbMonthly.isChecked = false
            rbWeekly.isChecked = false }
        dismiss()
    }

    companion object {
        /**
         * Frequency used when no option is chosen or when the master switch is off.
         */
        const val DEFAULT_VALUE = 0

        private const val RatePerSecond = 2

        private const val Threat = 3
    }
}
