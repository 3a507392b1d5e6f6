/*
 * Holds the views of one form layout in final fields, with two constructors that fill the same
 * fields differently. The first takes eight views and stores each again under a second name, so
 * code reading the password-change names gets the very views the login names hold. The second
 * takes the procedure form's date and error views, places the date views under several names, and
 * leaves the rest null. Readers must therefore know which constructor built the instance before
 * reading a field.
 */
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
    /**
     * Set only by the first constructor, to the same views as emailLayout through emailSentText in
     * that order; null after the second constructor.
     */
    public final View currentPasswordLayout;
    public final View currentPasswordInput;
    public final View newPasswordOrDateLayout;
    public final View newPasswordInput;
    public final View confirmLayoutOrDateInput;
    public final View confirmPasswordInput;
    public final View updatePasswordText;
    /**
     * inputField, errorViewProcedure and tvErrorProcedure are filled only by the second
     * constructor and are null after the first.
     */
    public final View inputField;
    public final View errorViewProcedure;
    public final View tvErrorProcedure;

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
        // Each alias copies a parameter already stored above, so, for example,
        // currentPasswordInput and emailEditText refer to one view; no view is created here.
        this.currentPasswordLayout = emailLayout;
        this.currentPasswordInput = emailEditText;
        this.newPasswordOrDateLayout = passwordLayout;
        this.newPasswordInput = passwordEditText;
        this.confirmLayoutOrDateInput = loginButton;
        this.confirmPasswordInput = forgotPasswordText;
        this.updatePasswordText = emailSentText;
        this.inputField = null;
        this.errorViewProcedure = null;
        this.tvErrorProcedure = null;
    }

    /** The procedure form: its date layout and field, and its error view and text. */
    public FactOrFictionBinding(ConstraintLayout root, View dateLayout, View dateInput, View errorView, View errorText) {
        this.root = root;
        // The email, login text and password-change input fields stay null in this form, so
        // reading them gives null.
        this.emailLayout = null;
        this.emailEditText = null;
        // The date layout is stored under passwordLayout and newPasswordOrDateLayout, and the date
        // input under loginButton, confirmLayoutOrDateInput and inputField, so any of those names
        // reaches the same view.
        this.passwordLayout = dateLayout;
        this.passwordEditText = null;
        this.loginButton = dateInput;
        this.forgotPasswordText = null;
        this.emailSentText = null;
        this.currentPasswordLayout = null;
        this.currentPasswordInput = null;
        this.newPasswordOrDateLayout = dateLayout;
        this.newPasswordInput = null;
        this.confirmLayoutOrDateInput = dateInput;
        this.confirmPasswordInput = null;
        this.updatePasswordText = null;
        this.inputField = dateInput;
        this.errorViewProcedure = errorView;
        this.tvErrorProcedure = errorText;
    }
}
