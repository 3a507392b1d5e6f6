/*
 * Clears the validation error on one login input layout whenever its text changes. Mode 0 targets
 * the email layout and any other mode targets the password layout. Only afterTextChanged does
 * work, and the other two callbacks are empty.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import databinding.FactOrFictionBinding;

public final class ErrorClearingWatcher implements TextWatcher {
    public final FactOrFictionBinding binding;
    public final int mode;

    public ErrorClearingWatcher(FactOrFictionBinding factOrFictionBinding, int mode) {
        this.mode = mode;
        binding = factOrFictionBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every mode except 0 takes the password branch, so mode 1 and mode 5 behave the same.
        switch (this.mode) {
            case 0:
                ((TextInputLayout) binding.emailLayout).setError(null);
                return;
            default:
                ((TextInputLayout) binding.passwordLayout).setError(null);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
