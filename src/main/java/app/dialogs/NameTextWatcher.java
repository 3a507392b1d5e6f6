/*
 * Clears a validation error on the name dialog once the user edits a field. Action 0 clears the
 * error on the TextInputLayout in binding.f, and any other action clears the one in binding.e.
 * Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.SignupBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NameTextWatcher implements TextWatcher {
    public final int action;
    public final UpdateNameDialog form;

    public NameTextWatcher(UpdateNameDialog updateNameDialog, int action) {
        this.action = action;
        this.form = updateNameDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        UpdateNameDialog updateNameDialog = this.form;
        switch (this.action) {
            case 0:
                // checkNotNull throws a NullPointerException if the dialog's binding is null when
                // the text changes.
                SignupBinding binding = updateNameDialog.binding;
                Intrinsics.checkNotNull(binding);
                ((TextInputLayout) binding.f).setError(null);
                return;
            default:
                SignupBinding binding2 = updateNameDialog.binding;
                Intrinsics.checkNotNull(binding2);
                ((TextInputLayout) binding2.e).setError(null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
