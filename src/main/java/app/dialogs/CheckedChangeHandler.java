/*
 * Routes checked-state changes from several toggles to one of three screens, chosen by kind. Kind
 * 0 saves the appointment-reminder flag from the profile screen, kind 1 controls the save text in
 * the mobile number dialog, and any other kind records terms acceptance in the reminder fragment's
 * view model. The target is cast to the screen type that its kind expects, so a mismatched pair
 * fails with ClassCastException on the first change.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.models.UserDetailsModel;
import com.zalrarix.incyte.ui.account.ProfileActivity;

import app.dialog.MobileNumberDialogFragment;
import app.ui.signup.ReminderFragment;
import app.ui.signup.SignupViewModel;
import app.util.ViewUtils;
import app.binding.MobileNumberDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * kind selects the branch in onCheckedChanged and is fixed for the life of the handler.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mFace = this.kind;
        Object obj = this.target;
        switch (mFace) {
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) obj;
                int profileDefault = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // The save runs only while the button reports itself pressed, so a checked change
                // made from code without a touch does nothing; setPressed(false) below then clears
                // that state before the next change.
                if (compoundButton.isPressed()) {
                    if (ViewUtils.isNetworkAvailable()) {
                        UserDetailsModel userDetailsModel = profileActivity.getViewModel().userDetails;
                        // The flag is written into the view model's userDetails instance first,
                        // and then that whole model, not just this flag, is sent through
                        // UserContainer.updateProfile.
                        userDetailsModel.setAppointmentRemind(isChecked);
                        View view = profileActivity.progressOverlay;
                        if (view != null) {
                            ViewUtils.makeVisible(view);
                        }
                        ProfileViewModel viewModel = profileActivity.getViewModel();
                        UserContainer userContainer = UserContainer.INSTANCE;
                        userContainer.updateProfile(viewModel.userDetails);
                    } else {
                        // Without a network nothing is saved. The dialog's action is ProfileAction
                        // kind 1, which sets a new kind 0 handler on appointmentRemindSwitch.
                        ViewUtils.showNoNetworkDialog(profileActivity, new ProfileAction(profileActivity, 1));
                    }
                    compoundButton.setPressed(false);
                    return;
                }
                return;
            case 1:
                MobileNumberDialogFragment mobileNumberDialogFragment = (MobileNumberDialogFragment) obj;
                int dialogDefault = MobileNumberDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mobileNumberDialogFragment, "this$0");

                // Checking hands control to the fragment's own updateSaveButtonState. Unchecking
                // dims tvSaveMobileNumber to half opacity and disables it. If the binding has been
                // cleared, checkNotNull throws a NullPointerException.
                if (isChecked) {
                    mobileNumberDialogFragment.updateSaveButtonState();
                }
                else {
                    MobileNumberDialogBinding binding = mobileNumberDialogFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    MaterialTextView materialTextView = (MaterialTextView) binding.tvSaveMobileNumber;
                    materialTextView.setAlpha(0.5f);

                    MobileNumberDialogBinding binding2 = mobileNumberDialogFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    MaterialTextView materialTextView2 = (MaterialTextView) binding2.tvSaveMobileNumber;
                    materialTextView2.setEnabled(false);
                }
                return;
            default:
                // Every kind other than 0 and 1 arrives here, so for those kinds target must be a
                // ReminderFragment.
                ReminderFragment floatingReminderDialogFragment = (ReminderFragment) obj;
                Intrinsics.checkNotNullParameter(floatingReminderDialogFragment, "this$0");
                floatingReminderDialogFragment.getViewModel().termsAccepted.setValue(isChecked);
                return;
        }
    }
}
