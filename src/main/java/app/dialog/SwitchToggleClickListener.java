/*
 * Click handler that toggles one switch of a SettingsBinding, chosen by action. Action 0 toggles
 * the tracking reminder switch, action 1 the email switch, and any other value the mobile switch.
 * Toggling through the switch fires whatever checked-change listener is attached to it.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SettingsBinding;

public final class SwitchToggleClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsBinding binding;

    public SwitchToggleClickListener(SettingsBinding settingsBinding, int action) {
        this.action = action;
        this.binding = settingsBinding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsBinding settingsBinding = this.binding;
        // Any value other than 0 and 1, negatives included, falls to the mobile switch.
        switch (action) {
            case 0: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                // toggle() flips the current state rather than setting it, so two taps restore the
                // original value.
                Intrinsics.checkNotNullParameter(settingsBinding, "$this_apply");
                ((SwitchMaterial) settingsBinding.switchTrackingReminder).toggle();
                return;
            }
            case 1: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsBinding, "$this_apply");
                ((SwitchMaterial) settingsBinding.switchEmail).toggle();
                return;
            }
            default: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsBinding, "$this_apply");
                ((SwitchMaterial) settingsBinding.switchMobile).toggle();
                return;
            }
        }
    }
}
