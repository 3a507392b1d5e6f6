/*
 * Only afterTextChanged acts, once per edit; mode 0 clears the error on layout g of the w_2
 * binding, and any other mode clears the error on layout f.
 */
package app.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.w_2;

import com.google.android.material.textfield.TextInputLayout;

/** Clears create-password validation errors when the user edits a field. */
public final class ClearLayoutErrorWatcher implements TextWatcher {
    public final int mode;

    public final w_2 layout;

    public ClearLayoutErrorWatcher(w_2 passwordBinding, int i) {
        this.mode = i;
        this.layout = passwordBinding;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                ((TextInputLayout) layout.g).setError(null);
                return;
            default:
                ((TextInputLayout) layout.f).setError(null);
                return;
        }
    }
}
