/*
 * Handles the two buttons of the change-password dialog held by ErrorDialogFragment: mode 0
 * validates the three password fields and submits the change, and any other mode dismisses the
 * dialog. Validation runs as a chain in which a failed step skips every later one, so at most one
 * error message is set per click. When every check passes, the new and current passwords go to
 * UserContainer.INSTANCE.updatePassword, the fragment's anchor view, if any, is passed to
 * ViewUtils.setVisibility, and a message is shown on the update-password text view. Every view
 * access reads the fragment's binding again and throws a NullPointerException if it is null.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.models.UpdatePasswordModel;

import databinding.FactOrFictionBinding;

import app.util.ViewUtils;


public final class PasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final ErrorDialogFragment fragment;

    public PasswordClickListener(ErrorDialogFragment errorDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = errorDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ErrorDialogFragment errorDialogFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                int marker = ErrorDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                // These two calls run before any check, so an error that this click sets below
                // cannot be undone by them.
                errorDialogFragment.clearErrors();
                errorDialogFragment.resetState();
                FactOrFictionBinding factOrFictionBinding = errorDialogFragment.binding;
                Intrinsics.checkNotNull(factOrFictionBinding);
                String newPassword = String.valueOf(((TextInputEditText) factOrFictionBinding.newPasswordInput).getText());
                FactOrFictionBinding factOrFictionBinding2 = errorDialogFragment.binding;
                Intrinsics.checkNotNull(factOrFictionBinding2);
                // The new and confirmation texts are compared as strings first. For example,
                // "secret12" against "secret13" puts the not-same message on the confirmation
                // layout and skips every later check, including the current-password one.
                boolean areEqual = Intrinsics.areEqual(newPassword, String.valueOf(((TextInputEditText) factOrFictionBinding2.confirmPasswordInput).getText()));
                // valid starts true and is only ever cleared, so the submit below runs only if
                // every later check leaves it untouched.
                boolean valid = true;
                boolean matches;
                if (areEqual) {
                    matches = true;
                } else {
                    FactOrFictionBinding factOrFictionBinding3 = errorDialogFragment.binding;
                    Intrinsics.checkNotNull(factOrFictionBinding3);
                    ((TextInputLayout) factOrFictionBinding3.confirmLayoutOrDateInput).setError(errorDialogFragment.getString(R.string.password_not_same_validation));
                    matches = false;
                }
                if (matches) {
                    FactOrFictionBinding factOrFictionBinding4 = errorDialogFragment.binding;
                    Intrinsics.checkNotNull(factOrFictionBinding4);
                    boolean filled;
                    // Reached only when the two new entries match. A 0 from b_2.c on the
                    // current-password input sets the required-field message and leaves filled
                    // false, which ends the click.
                    if (androidx.activity.b_2.c((TextInputEditText) factOrFictionBinding4.currentPasswordInput) == 0) {
                        FactOrFictionBinding factOrFictionBinding5 = errorDialogFragment.binding;
                        Intrinsics.checkNotNull(factOrFictionBinding5);
                        ((TextInputLayout) factOrFictionBinding5.currentPasswordLayout).setError(errorDialogFragment.getString(R.string.field_required_validation));
                        filled = false;
                    } else {
                        filled = true;
                    }
                    if (filled) {
                        FactOrFictionBinding factOrFictionBinding6 = errorDialogFragment.binding;
                        Intrinsics.checkNotNull(factOrFictionBinding6);
                        // These checks only clear valid and set no message. Both entries must pass
                        // ViewUtils.isNonBlank, and b_2.c must return at least 8 for each. A
                        // result of 7 on the new input stops the submit, while 8 on both lets it
                        // through.
                        if (ViewUtils.isNonBlank(String.valueOf(((TextInputEditText) factOrFictionBinding6.newPasswordInput).getText()))) {
                            FactOrFictionBinding factOrFictionBinding7 = errorDialogFragment.binding;
                            Intrinsics.checkNotNull(factOrFictionBinding7);
                            if (ViewUtils.isNonBlank(String.valueOf(((TextInputEditText) factOrFictionBinding7.confirmPasswordInput).getText()))) {
                                FactOrFictionBinding factOrFictionBinding8 = errorDialogFragment.binding;
                                Intrinsics.checkNotNull(factOrFictionBinding8);
                                if (androidx.activity.b_2.c((TextInputEditText) factOrFictionBinding8.newPasswordInput) >= 8) {
                                    FactOrFictionBinding factOrFictionBinding9 = errorDialogFragment.binding;
                                    Intrinsics.checkNotNull(factOrFictionBinding9);
                                    if (androidx.activity.b_2.c((TextInputEditText) factOrFictionBinding9.confirmPasswordInput) < 8) {
                                        valid = false;
                                    }
                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                        if (valid) {
                            FactOrFictionBinding factOrFictionBinding10 = errorDialogFragment.binding;
                            Intrinsics.checkNotNull(factOrFictionBinding10);
                            String valueOf = String.valueOf(((TextInputEditText) factOrFictionBinding10.newPasswordInput).getText());
                            FactOrFictionBinding factOrFictionBinding11 = errorDialogFragment.binding;
                            Intrinsics.checkNotNull(factOrFictionBinding11);
                            String currentPassword = String.valueOf(((TextInputEditText) factOrFictionBinding11.currentPasswordInput).getText());
                            // Both texts are read from the inputs again here. The model is built
                            // with the new password first and the current password second.
                            UpdatePasswordModel updatePasswordModel = new UpdatePasswordModel(valueOf, currentPassword);
                            // The anchor view is optional. When the fragment has none, only the
                            // update call and the message run.
                            View view2 = errorDialogFragment.anchorView;
                            if (view2 != null) {
                                ViewUtils.setVisibility(view2, 0);
                            }
                            // No result of updatePassword is read here, so the message on
                            // updatePasswordText follows the call in every case that passed
                            // validation.
                            UserContainer.INSTANCE.updatePassword(updatePasswordModel);
                            FactOrFictionBinding factOrFictionBinding12 = errorDialogFragment.binding;
                            Intrinsics.checkNotNull(factOrFictionBinding12);
                            MaterialTextView materialTextView = (MaterialTextView) factOrFictionBinding12.updatePasswordText;
                            Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.tvUpdatePassword");
                            ViewUtils.showMessage(materialTextView);
                        }
                    }
                }
                return;
            }
            default: {
                int marker = ErrorDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                // Every mode other than 0 closes the dialog without reading any field.
                errorDialogFragment.dismiss();
                return;
            }
        }
    }
}
