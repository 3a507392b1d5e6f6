package app.ui.signup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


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
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!z) {
                    owner.validatePassword();
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!z) {
                    owner.validateConfirmPassword();
                    return;
                }
                return;
            }
        }
    }
}
