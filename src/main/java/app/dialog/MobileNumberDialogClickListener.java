/*
 * Click handler for the mobile number dialog, with action deciding what the tapped button does.
 * Action 0 closes the dialog and changes nothing. Action 1 copies the typed number into the
 * ProfileViewModel's user details and turns on text notifications when a preference object exists.
 * It then posts TRUE to the view model's events and closes the dialog. Any other action opens the
 * SMS terms page through a VIEW intent and catches any failure, so the tap cannot crash the
 * dialog.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.binding.MobileNumberDialogBinding;
import app.dialogs.ProfileViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrarix.incyte.models.NotificationPreference;
import com.zalrarix.incyte.models.UserDetailsModel;

import kotlin.jvm.internal.Intrinsics;

public final class MobileNumberDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MobileNumberDialogFragment fragment;

    public MobileNumberDialogClickListener(MobileNumberDialogFragment mobileNumberDialogFragment, int action) {
        this.action = action;
        this.fragment = mobileNumberDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MobileNumberDialogFragment mobileNumberDialogFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = MobileNumberDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mobileNumberDialogFragment, "this$0");
                mobileNumberDialogFragment.dismiss();
                return;
            }
            case 1: {
                int defaultValue = MobileNumberDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mobileNumberDialogFragment, "this$0");
                ProfileViewModel viewModel = mobileNumberDialogFragment.getViewModel();
                UserDetailsModel userDetailsModel = viewModel.userDetails;
                MobileNumberDialogBinding mobileNumberDialogBinding = mobileNumberDialogFragment.binding;
                // A null binding throws here, before anything is saved.
                Intrinsics.checkNotNull(mobileNumberDialogBinding);
                // The field's text is stored as typed, with no trimming or format check.
                // String.valueOf turns a null getText() into the text null.
                userDetailsModel.setMobileNumber(String.valueOf(((TextInputEditText) mobileNumberDialogBinding.etMobilePhoneNumber).getText()));
                NotificationPreference notificationPreference = userDetailsModel.getNotificationPreference();
                // With no preference object, the number is still saved but no text flag is set.
                if (notificationPreference != null) {
                    notificationPreference.setText(true);
                }
                // TRUE is posted only after the number and the text flag are written, so anything
                // reacting to events reads the updated details.
                viewModel.events.setValue(Boolean.TRUE);
                mobileNumberDialogFragment.dismiss();
                return;
            }
            default: {
                int defaultValue = MobileNumberDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mobileNumberDialogFragment, "this$0");
                // Any exception from parsing the link or starting the activity is caught. No error
                // is shown and the dialog stays open.
                try {
                    Uri parse = Uri.parse("https://app.example/sms-terms-conditions");
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(Constants.SMS_URL)");
                    mobileNumberDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Exception while parsing terms and condition Url into Uri and startActivity using intent in ");
                    sb.append(mobileNumberDialogFragment);
                    Intrinsics.checkNotNullParameter(sb.toString(), "message");
                    String localizedMessage = e.getLocalizedMessage();
                    if (localizedMessage == null) {
                        localizedMessage = "";
                    }
                    Intrinsics.checkNotNullParameter("Exception: ".concat(localizedMessage), "message");
                    return;
                }
            }
        }
    }
}
