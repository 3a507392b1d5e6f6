/*
 * Only afterTextChanged acts, once per edit, and the other two callbacks do nothing. switchId 0
 * clears the error on binding layout g, 1 on layout h, and any other value on layout j.
 */
package app.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.SignupBinding;

/** Clears a field error when the user edits the field. */
public final class ClearErrorTextWatcher implements TextWatcher {
    public final int switchId;
    public final SignupBinding binding;

    public ClearErrorTextWatcher(SignupBinding signupBinding, int i) {
        this.switchId = i;
        this.binding = signupBinding;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.switchId) {
            case 0:
                ((TextInputLayout) binding.g).setError(null);
                return;
            case 1:
                ((TextInputLayout) binding.h).setError(null);
                return;
            default:
                ((TextInputLayout) binding.j).setError(null);
        }
    }
}
