/*
 * Clears a TextInputLayout's error once its text changes, so a validation error disappears as soon
 * as the user edits the field. Mode 0 clears layout f of the binding, and any other mode clears
 * layout e.
 */
package app.pin;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.ActivitiesBinding;

public final class PinErrorClearingWatcher implements TextWatcher {
    public final int mode;
    public final ActivitiesBinding binding;

    public PinErrorClearingWatcher(ActivitiesBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ActivitiesBinding activitiesBinding = this.binding;
        switch (this.mode) {
            case 0:
                ((TextInputLayout) activitiesBinding.f).setError(null);
                return;
            default:
                ((TextInputLayout) activitiesBinding.e).setError(null);
                return;
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
