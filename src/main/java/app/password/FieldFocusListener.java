/*
 * Validates or resets the password fields of an ErrorDialogFragment when a field loses focus;
 * gaining focus is ignored in every mode. The mode fixed at construction selects the action: mode
 * 0 checks the current-password field, mode 1 calls the fragment's clearErrors, and any other mode
 * calls its resetState. The fragment's binding is read when the event fires, so the listener must
 * only fire while that binding is set.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.incyte.voicesofmpn.R;

import databinding.FactOrFictionBinding;


public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final ErrorDialogFragment fragment;

    public FieldFocusListener(ErrorDialogFragment errorDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = errorDialogFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ErrorDialogFragment errorDialogFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                int marker = ErrorDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                if (hasFocus) {
                    return;
                }
                // checkNotNull throws a NullPointerException if the fragment's binding is already
                // null, so a late focus event fails here instead of touching views.
                FactOrFictionBinding factOrFictionBinding = errorDialogFragment.binding;
                Intrinsics.checkNotNull(factOrFictionBinding);
                // Only a result of exactly 0 from b_2.c sets the required-field error. Any other
                // value leaves the layout's current error as it is.
                if (androidx.activity.b_2.c((TextInputEditText) factOrFictionBinding.currentPasswordInput) == 0) {
                    FactOrFictionBinding factOrFictionBinding2 = errorDialogFragment.binding;
                    Intrinsics.checkNotNull(factOrFictionBinding2);
                    ((TextInputLayout) factOrFictionBinding2.currentPasswordLayout).setError(errorDialogFragment.getString(R.string.field_required_validation));
                    return;
                }
                return;
            }
            case 1: {
                int marker = ErrorDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                if (hasFocus) {
                    return;
                }
                errorDialogFragment.clearErrors();
                return;
            }
            default: {
                int marker = ErrorDialogFragment.initMarker;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                if (hasFocus) {
                    return;
                }
                errorDialogFragment.resetState();
                return;
            }
        }
    }
}
