package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of a form screen; the login screen fills the email, password and action fields. */
public final class FactOrFictionBinding {
    public final ConstraintLayout root;
    public final View emailLayout;
    public final View emailEditText;
    public final View passwordLayout;
    public final View passwordEditText;
    public final View loginButton;
    public final View forgotPasswordText;
    public final View emailSentText;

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
    }
}
