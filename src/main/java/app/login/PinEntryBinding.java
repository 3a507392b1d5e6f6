/*
 * Holds the PIN entry screen's root layout and four child views that the caller passes in. It
 * looks up nothing itself, so the caller must supply the matching views.
 */
package app.login;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the PIN entry screen. */
public final class PinEntryBinding {
    public final ConstraintLayout root;
    /**
     * These fields are typed as plain View, so callers cast them to the input or button type they
     * need.
     */
    public final View pinInputLayout;
    public final View pinEditText;
    public final View continueButton;
    public final View forgotPinText;

    public PinEntryBinding(ConstraintLayout root, View pinInputLayout, View pinEditText, View continueButton,
            View forgotPinText) {
        this.root = root;
        this.pinInputLayout = pinInputLayout;
        this.pinEditText = pinEditText;
        this.continueButton = continueButton;
        this.forgotPinText = forgotPinText;
    }
}
