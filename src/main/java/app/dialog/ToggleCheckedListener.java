/*
 * Checked-change listener for the tracking reminder settings. Action 0 enables or disables the
 * other reminder controls to match the new state. Any other action shows the mobile number line
 * when checked and hides it otherwise.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SettingsBinding;

import app.util.ViewUtils;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final TrackingReminderDialogFragment fragment;

    public ToggleCheckedListener(TrackingReminderDialogFragment trackingReminderDialogFragment, int action) {
        this.action = action;
        this.fragment = trackingReminderDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.action;
        TrackingReminderDialogFragment trackingReminderDialogFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(trackingReminderDialogFragment, "this$0");
                // PopulateSettingsCoroutine applies the same rule when it fills the form, so
                // loaded values and user changes leave the controls in the same state.
                trackingReminderDialogFragment.setControlsEnabled(isChecked);
                return;
            }
            default: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(trackingReminderDialogFragment, "this$0");
                // The binding is read from the fragment when the change happens. If it has been
                // cleared, checkNotNull throws instead of updating a detached view.
                SettingsBinding settingsBinding = trackingReminderDialogFragment.binding;
                Intrinsics.checkNotNull(settingsBinding);
                MaterialTextView materialTextView = settingsBinding.tvMobileNumber;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.tvMobileNumber");
                ViewUtils.setVisible(materialTextView, isChecked);
                return;
            }
        }
    }
}
