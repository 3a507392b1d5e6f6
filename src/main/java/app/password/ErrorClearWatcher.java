/*
 * Clears the error text of one of three input layouts in the shared binding each time the watched
 * text changes, so a validation message goes away as soon as the field is edited. The mode fixed
 * at construction picks the layout, and only the after-change callback does any work.
 */
package app.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import databinding.FactOrFictionBinding;

public final class ErrorClearWatcher implements TextWatcher {
    public final int mode;
    public final FactOrFictionBinding binding;

    public ErrorClearWatcher(FactOrFictionBinding factOrFictionBinding, int mode) {
        this.mode = mode;
        this.binding = factOrFictionBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Mode 0 clears newPasswordOrDateLayout and mode 1 clears confirmLayoutOrDateInput. Any
        // other value, such as 2, falls to currentPasswordLayout.
        switch (this.mode) {
            case 0:
                ((TextInputLayout) this.binding.newPasswordOrDateLayout).setError(null);
                return;
            case 1:
                ((TextInputLayout) this.binding.confirmLayoutOrDateInput).setError(null);
                return;
            default:
                ((TextInputLayout) this.binding.currentPasswordLayout).setError(null);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
