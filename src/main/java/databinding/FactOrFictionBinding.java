package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a form screen; the login screen fills the email, password and action fields. The
 * change-password dialog holds its current, new and confirmation fields and its save text in the
 * same places, read under its own names.
 */
public final class FactOrFictionBinding {
    public final ConstraintLayout root;
    public final View emailLayout;
    public final View emailEditText;
    public final View passwordLayout;
    public final View passwordEditText;
    public final View loginButton;
    public final View forgotPasswordText;
    public final View emailSentText;
    public final View currentPasswordLayout;
    public final View currentPasswordInput;
    public final View newPasswordOrDateLayout;
    public final View newPasswordInput;
    public final View confirmLayoutOrDateInput;
    public final View confirmPasswordInput;
    public final View updatePasswordText;

    public FactOrFictionBinding(ConstraintLayout root, View emailLayout, View emailEditText, View passwordLayout,
            View passwordEditText, View loginButton, View forgotPasswordText, View emailSentText) {
        this.root = root;
        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.loginButton = loginButton;
        this.forgotPasswordText = forgotPasswordText;
        this.emailSentText = emailSentText;
        this.currentPasswordLayout = emailLayout;
        this.currentPasswordInput = emailEditText;
        this.newPasswordOrDateLayout = passwordLayout;
        this.newPasswordInput = passwordEditText;
        this.confirmLayoutOrDateInput = loginButton;
        this.confirmPasswordInput = forgotPasswordText;
        this.updatePasswordText = emailSentText;
    }
}
