/*
 * Handles clicks for two login-screen buttons, chosen by mode. Mode 0 checks the email and
 * password fields read through the activity's binding. If the email is non-empty and valid and the
 * password is non-empty, it builds a LoginModel with the device's time-zone offset in minutes and
 * hands it to the activity's login. Otherwise it sets error messages on the input layouts. Any
 * other mode opens the forgot-password screen with the typed email through the activity's result
 * launcher. The activity's binding must already be initialised, or a click throws.
 */
package app.login.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.LoginModel;
import com.zalrarix.incyte.ui.loginAccount.ForgotPasswordActivity;
import com.zalrarix.incyte.ui.loginAccount.LoginActivity;

import databinding.FactOrFictionBinding;

import androidx.activity.b_2;
import androidx.activity.result.ActivityResultLauncher;

import app.util.ViewUtils;

import java.util.Calendar;


public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * 0 selects validation and login, and any other value selects the forgot-password flow.
     */
    public final int mode;
    /**
     * The submitted email and password text is read from this binding, while the checks read the
     * activity's own binding.
     */
    public final FactOrFictionBinding binding;

    public LoginClickListener(LoginActivity loginActivity, FactOrFictionBinding factOrFictionBinding, int mode) {
        this.mode = mode;
        binding = factOrFictionBinding;
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {

        FactOrFictionBinding factOrFictionBinding = binding;
        LoginActivity loginActivity = activity;
        switch (this.mode) {
            case 0:
                // Kotlin parameter checks: a null activity or binding throws before any field is
                // read.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(factOrFictionBinding, "$this_apply");

                FactOrFictionBinding activityBinding = loginActivity.binding;
                // Each read of the activity's binding is guarded this way, so an uninitialised
                // binding throws instead of yielding null.
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean hasEmail = b_2.c((TextInputEditText) activityBinding.emailEditText) > 0;
                FactOrFictionBinding emailBinding = loginActivity.binding;
                if (emailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                if (hasEmail) {
                    if (ViewUtils.isValidEmail(String.valueOf(((TextInputEditText) emailBinding.emailEditText).getText()))) {
                        FactOrFictionBinding passwordBinding = loginActivity.binding;
                        if (passwordBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        if (b_2.c((TextInputEditText) passwordBinding.passwordEditText) > 0) {

                            // getRawOffset is in milliseconds and ignores daylight saving.
                            // Dividing by 1000 and then by 60 gives minutes, so 19800000 ms
                            // becomes 330 and -18000000 ms becomes -300.
                            int rawOffset = Calendar.getInstance().getTimeZone().getRawOffset();
                            // The login request is built only when all three checks above passed.
                            loginActivity.login(new LoginModel(String.valueOf(((TextInputEditText) factOrFictionBinding.emailEditText).getText()), String.valueOf(((TextInputEditText) factOrFictionBinding.passwordEditText).getText()), (rawOffset / 1000) / 60));
                            return; // all fields valid: submit the login request
                        }
                    }
                }

                // Validation for the loaded binding
                FactOrFictionBinding validationBinding = loginActivity.binding;
                if (validationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Reached whenever any check fails. Both fields are checked again, so email and
                // password errors can appear together. An empty email gets the required message,
                // and a non-empty but invalid one gets the invalid-email message.
                if (b_2.c((TextInputEditText) validationBinding.emailEditText) == 0) {
                    ((TextInputLayout) validationBinding.emailLayout).setError(loginActivity.getResources().getString(R.string.field_required_validation));
                } else if (!ViewUtils.isValidEmail(String.valueOf(((TextInputEditText) validationBinding.emailEditText).getText()))) {
                    ((TextInputLayout) validationBinding.emailLayout).setError(loginActivity.getResources().getString(R.string.invalid_email_validation));
                }

                // The password gets only the required check, with no format rule.
                if (b_2.c((TextInputEditText) validationBinding.passwordEditText) == 0) {
                    ((TextInputLayout) validationBinding.passwordLayout).setError(loginActivity.getResources().getString(R.string.field_required_validation));
                }

                // Errors set here stay until ErrorClearingWatcher clears them as the user edits
                // the field.
                return;
            default:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(factOrFictionBinding, "$this_apply");
                // The typed email is passed under the "emailIdText" extra so the forgot-password
                // screen can use it.
                Intent intent = new Intent(loginActivity, ForgotPasswordActivity.class);
                intent.putExtra("emailIdText", String.valueOf(((TextInputEditText) factOrFictionBinding.emailEditText).getText()));
                // Launching through the activity's registered launcher sends the result back to
                // the activity. An unset launcher throws instead of silently doing nothing.
                ActivityResultLauncher resultLauncher = loginActivity.resultLauncher;
                if (resultLauncher != null) {
                    resultLauncher.launch(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
        }
    }
}
