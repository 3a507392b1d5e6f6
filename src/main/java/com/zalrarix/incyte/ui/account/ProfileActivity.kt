/*
 * Builds the profile screen. Each settings row gets a ProfileClickListener with its own kind
 * number, and the appointment switch gets a CheckedChangeHandler. Five ProfileViewModel flags are
 * observed, and each change is passed to a ProfileUpdateHandler whose kind is the flag's position
 * in the list. Server answers arrive at ResponseReceiver mode 2, which BaseActivity registers only
 * while the screen is started. The notifications row first shows a yes/no dialog; the yes button
 * is a ProfileAction of kind 0.
 */
package com.zalrarix.incyte.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.binding.ProfileBinding
import app.dialog.TrackingReminderDialogFragment
import app.dialogs.CheckedChangeHandler
import app.dialogs.ProfileAction
import app.dialogs.ProfileClickListener
import app.dialogs.ProfileUpdateHandler
import app.dialogs.ProfileViewModel
import app.receiver.ResponseReceiver
import app.util.ViewUtils
import com.google.android.material.snackbar.Snackbar
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.ui.core.BaseActivity

/** The user's profile and settings. */
class ProfileActivity : BaseActivity() {

    lateinit var binding: ProfileBinding

    /** Shared with the update dialogs, which report their results in its flags. */
    val viewModel: ProfileViewModel by lazy { ViewModelProvider(this).get(ProfileViewModel::class.java) }

    /** Opens the blood count targets and comes back here. */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField
    val trackingReminderDialog = TrackingReminderDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Binding fails if the layout has no clProfile root.
        binding = ProfileBinding.bind(findViewById(R.id.clProfile))
        // This must be set before onStart, because BaseActivity registers the receiver there.
        receiver = ResponseReceiver(this, 2)
        // Registration has to happen in onCreate, before the activity is started; the callback is
        // empty, so the targets screen's result is ignored.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        binding.toolbarProfile.setNavigationOnClickListener(ProfileClickListener(this, 0))
        binding.tvDeleteAccount.setOnClickListener(ProfileClickListener(this, 1))
        binding.tvChangeName.setOnClickListener(ProfileClickListener(this, 2))
        binding.tvChangePassword.setOnClickListener(ProfileClickListener(this, 3))
        binding.tvChangeMpnType.setOnClickListener(ProfileClickListener(this, 4))
        binding.tvChangePin.setOnClickListener(ProfileClickListener(this, 5))
        binding.tvBloodCountTargets.setOnClickListener(ProfileClickListener(this, 7))
        binding.tvTrackingReminders.setOnClickListener(ProfileClickListener(this, 8))
        binding.tvNotificationSettings.setOnClickListener(ProfileClickListener(this, 10))
        binding.appointmentRemindSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        // The kinds follow the list positions: name 0, password 1, MPN type 2, PIN 3, reminders 4.
        // Observing with this activity as owner delivers changes only while it is active.
        listOf(viewModel.nameUpdate, viewModel.passwordUpdate, viewModel.mpnUpdate, viewModel.pinUpdate, viewModel.reminderUpdate)
            .forEachIndexed { kind, flag -> flag.observe(this) { ProfileUpdateHandler(this, kind).invoke(it) } }
        // progressOverlay is null when the layout has no progressOverlay view; in that case no
        // loader is shown.
        progressOverlay?.let { ViewUtils.showView(it) }
        // This returns nothing here; the outcome comes back as a broadcast to the receiver set
        // above.
        UserContainer.getUserDetailsFromServer()
    }

    /** Shows a short confirmation of an update. */
    fun showMessage(message: Int) {
        // message is a string resource id, not text.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /** The notifications row asks before it leaves for the system settings. */
    fun onItemClick() {
        ViewUtils.showAlertDialog(this, null, getString(R.string.notification_settings_message),
            getString(R.string.yes), ProfileAction(this, 0), getString(R.string.no))
    }

    /** Opens the system settings for this app's notifications. */
    fun onConfirm() {
        ViewUtils.openNotificationsActivity(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
