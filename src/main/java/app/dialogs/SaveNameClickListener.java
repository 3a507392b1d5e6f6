/*
 * Handles the two buttons of the name dialog. Action 0 validates both fields and saves them; any
 * other action dismisses the dialog. Saving writes the first and last name into the
 * ProfileViewModel's userDetails, hides the keyboard, shows the progress overlay and sends the
 * whole model through UserContainer.updateProfile.
 */
package app.dialogs;

import android.view.View;

import androidx.activity.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.user.UserContainer;

import app.binding.SignupBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SaveNameClickListener implements View.OnClickListener {
    /**
     * action picks the branch; every value other than 0 dismisses the dialog.
     */
    public final int action;
    public final UpdateNameDialog form;

    public SaveNameClickListener(UpdateNameDialog updateNameDialog, int action) {
        this.action = action;
        this.form = updateNameDialog;
    }

    @Override
    public final void onClick(View view) {
        UpdateNameDialog updateNameDialog = this.form;
        switch (this.action) {
            case 0:
                int saveDefault = UpdateNameDialog.defaultValue;
                Intrinsics.checkNotNullParameter(updateNameDialog, "this$0");
                SignupBinding binding = updateNameDialog.binding;
                Intrinsics.checkNotNull(binding);
                // Validation stops at the first failing field. When b_2.c on c returns 0, only the
                // error on e is set and d is never checked, so at most one error shows per tap.
                // NameTextWatcher clears the errors on e and f once text changes.
                int firstNameLength = b_2.c((TextInputEditText) binding.c);

                boolean isValid = true;
                if (firstNameLength == 0) {
                    SignupBinding binding2 = updateNameDialog.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TextInputLayout) binding2.e).setError(updateNameDialog.getResources().getString(R.string.field_required_validation));
                    isValid = false;
                } else {
                    SignupBinding binding2 = updateNameDialog.binding;
                    Intrinsics.checkNotNull(binding2);
                    if (b_2.c((TextInputEditText) binding2.d) == 0) {
                        SignupBinding binding3 = updateNameDialog.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((TextInputLayout) binding3.f).setError(updateNameDialog.getResources().getString(R.string.field_required_validation));
                        isValid = false;
                    }
                }
                // Only a form that passes reaches the save. A failing form returns with its error
                // shown and userDetails unchanged.
                if (isValid) {
                    ProfileViewModel viewModel = updateNameDialog.getViewModel();
                    SignupBinding binding4 = updateNameDialog.binding;
                    Intrinsics.checkNotNull(binding4);
                    // String.valueOf turns a null getText result into the four-letter text "null"
                    // instead of throwing.
                    String firstName = String.valueOf(((TextInputEditText) binding4.c).getText());
                    viewModel.userDetails.setFirstName(firstName);
                    ProfileViewModel viewModel2 = updateNameDialog.getViewModel();
                    SignupBinding binding5 = updateNameDialog.binding;
                    Intrinsics.checkNotNull(binding5);
                    String lastName = String.valueOf(((TextInputEditText) binding5.d).getText());
                    viewModel2.userDetails.setLastName(lastName);
                    SignupBinding binding6 = updateNameDialog.binding;
                    Intrinsics.checkNotNull(binding6);
                    ConstraintLayout root = binding6.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // The keyboard is hidden and the overlay shown before updateProfile is called,
                    // so both happen whatever the request's outcome.
                    ViewUtils.hideKeyboard(root);
                    View view2 = updateNameDialog.progressOverlay;
                    if (view2 != null) {
                        ViewUtils.showView(view2, 0);
                    }
                    ProfileViewModel viewModel3 = updateNameDialog.getViewModel();
                    UserContainer.INSTANCE.updateProfile(viewModel3.userDetails);
                    return;
                }
                return;
            default:
                int dismissDefault = UpdateNameDialog.defaultValue;
                Intrinsics.checkNotNullParameter(updateNameDialog, "this$0");
                // Dismissing discards whatever was typed, because userDetails changes only on a
                // save that passes validation.
                updateNameDialog.dismiss();
        }
    }
}
