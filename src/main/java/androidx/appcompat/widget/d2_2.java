package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.MobileNumberDialogBinding;
import app.dialog.MobileNumberDialogFragment;

/**
 * Text watcher shared by several forms; the action to run after each change is selected by
 * {@link #a} and works on the captured object {@link #b}.
 */
public final class d2_2 implements TextWatcher {
    public final int a;
    public final Object b;

    public d2_2(Object target, int action) {
        a = action;
        b = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.a) {
            case 3:
                // Editing the mobile number clears the error shown on its field.
                ((MobileNumberDialogBinding) b).tilMobilePhoneNumber.setError(null);
                return;
            case 4:
                ((MobileNumberDialogFragment) b).updateSaveButtonState();
                return;
            case 8:
                // The custom activity dialog (its w_2 binding): Add is enabled once the name has
                // more than blanks.
                ((View) ((w_2) b).c).setEnabled(editable.toString().trim().length() > 0);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
