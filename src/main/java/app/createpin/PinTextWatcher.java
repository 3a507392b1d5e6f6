package app.createpin;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.j3_2;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears a create-PIN error as soon as its field changes. Mode 0 clears the PIN layout n; any
 * other mode clears the confirmation layout m, which also holds the mismatch error.
 */
public final class PinTextWatcher implements TextWatcher {
    public final int mode;
    public final j3_2 binding;

    public PinTextWatcher(j3_2 binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                ((TextInputLayout) binding.n).setError(null);
                return;
            default:
                ((TextInputLayout) binding.m).setError(null);
        }
    }
}
