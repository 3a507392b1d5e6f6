package app.ui.signup;

import android.view.View;

import w7.n_2;

/**
 * Validates a password field when it loses focus. Mode 0 checks the password; any other mode
 * checks the confirmation. Gaining focus does nothing, so errors appear only after leaving a field.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;

    public final CreatePasswordFragment owner;

    public FocusChangeListener(CreatePasswordFragment createPasswordFragment, int i) {
        this.mode = i;
        this.owner = createPasswordFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean z) {
        switch (this.mode) {
            case 0: {
                n_2.A(owner, "this$0");
                if (!z) {
                    owner.validatePassword();
                    return;
                }
                return;
            }
            default: {
                n_2.A(owner, "this$0");
                if (!z) {
                    owner.validateConfirmPassword();
                    return;
                }
                return;
            }
        }
    }
}
