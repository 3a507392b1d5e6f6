/*
 * Coroutine body that fills the tracking reminder settings from the user details held by the
 * fragment's view model. apply builds a new instance with create and runs invokeSuspend once, and
 * the body never suspends. It sets the reminder switch and enables the other controls from the
 * notification frequency. It checks the weekly or monthly button, sets the email and text
 * switches, shows the number line only when text is on, and stores the number in pendingValue. A
 * missing NotificationPreference reads as a frequency other than 0, with email off and text off.
 */
package app.dialog;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.NotificationPreference;
import com.zalrarix.incyte.models.UserDetailsModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.ViewUtils;

import app.binding.SettingsBinding;

import app.functions.BinaryFunction;

import app.notification.continuation.LambdaCoroutine;

public final class PopulateSettingsCoroutine extends LambdaCoroutine implements BinaryFunction {
    public final TrackingReminderDialogFragment fragment;
    public final SettingsBinding binding2;

    public PopulateSettingsCoroutine(TrackingReminderDialogFragment trackingReminderDialogFragment, SettingsBinding settingsBinding, Continuation continuation2) {
        super(continuation2);
        this.fragment = trackingReminderDialogFragment;
        this.binding2 = settingsBinding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new PopulateSettingsCoroutine(this.fragment, this.binding2, continuation2);
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        PopulateSettingsCoroutine populateSettingsCoroutine = (PopulateSettingsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        populateSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String mobileNumber;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
        TrackingReminderDialogFragment trackingReminderDialogFragment = this.fragment;
        UserDetailsModel userDetails = trackingReminderDialogFragment.getViewModel().userDetails;
        SettingsBinding settingsBinding = this.binding2;
        SwitchMaterial switchMaterial = (SwitchMaterial) settingsBinding.switchTrackingReminder;
        NotificationPreference notificationPreference = userDetails.getNotificationPreference();
        // The switch is off only when a preference exists and its frequency is 0; a null
        // preference leaves it on. For example, frequency 2 gives checked and frequency 0 gives
        // unchecked.
        switchMaterial.setChecked(!(notificationPreference != null && notificationPreference.getNotificationFrequency() == 0));
        NotificationPreference notificationPreference2 = userDetails.getNotificationPreference();
        // Uses the same test as the switch, so the controls are enabled exactly when the switch is
        // checked.
        if (notificationPreference2 != null && notificationPreference2.getNotificationFrequency() == 0) {
            trackingReminderDialogFragment.setControlsEnabled(false);
        } else {
            trackingReminderDialogFragment.setControlsEnabled(true);
        }
        NotificationPreference notificationPreference3 = userDetails.getNotificationPreference();
        Integer num = notificationPreference3 != null ? new Integer(notificationPreference3.getNotificationFrequency()) : null;
        // Only 2 and 3 select a button; any other value, or no preference, leaves the radio group
        // untouched. For example, frequency 3 checks rbMonthly.
        if (num != null && num.intValue() == 2) {
            ((MaterialRadioButton) settingsBinding.rbWeekly).setChecked(true);
        } else if (num != null && num.intValue() == 3) {
            ((MaterialRadioButton) settingsBinding.rbMonthly).setChecked(true);
        }
        SwitchMaterial switchMaterial2 = (SwitchMaterial) settingsBinding.switchEmail;
        NotificationPreference notificationPreference4 = userDetails.getNotificationPreference();
        boolean isText = false;
        switchMaterial2.setChecked(notificationPreference4 != null ? notificationPreference4.isEmail() : false);
        SwitchMaterial switchMaterial3 = (SwitchMaterial) settingsBinding.switchMobile;
        NotificationPreference notificationPreference5 = userDetails.getNotificationPreference();
        switchMaterial3.setChecked(notificationPreference5 != null ? notificationPreference5.isText() : false);
        // The number line is shown or hidden to match the text switch state set just above.
        MaterialTextView materialTextView = settingsBinding.tvMobileNumber;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "tvMobileNumber");
        NotificationPreference notificationPreference6 = userDetails.getNotificationPreference();
        if (notificationPreference6 != null) {
            isText = notificationPreference6.isText();
        }
        ViewUtils.setVisible(materialTextView, isText);
        CharSequence mobileNumber2 = userDetails.getMobileNumber();
        // An empty number shows the mobile_number string resource. A null number goes to the else
        // branch and shows the fixed text Mobile Number instead.
        if (mobileNumber2 != null && mobileNumber2.length() == 0) {
            materialTextView.setText(trackingReminderDialogFragment.getString(R.string.mobile_number));
        } else {
            String mobileNumber3 = userDetails.getMobileNumber();
            if (mobileNumber3 == null) {
                mobileNumber3 = "Mobile Number";
            }
            materialTextView.setText(mobileNumber3);
        }
        CharSequence mobileNumber4 = userDetails.getMobileNumber();
        // pendingValue becomes null for both a missing and an empty number, and the number itself
        // otherwise; for example, both "" and null give null.
        if (mobileNumber4 == null || mobileNumber4.length() == 0) {
            mobileNumber = null;
        } else {
            mobileNumber = userDetails.getMobileNumber();
        }
        trackingReminderDialogFragment.pendingValue = mobileNumber;
        return Unit.INSTANCE;
    }
}
