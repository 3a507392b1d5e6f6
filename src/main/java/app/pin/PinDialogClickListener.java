/*
 * Handles clicks on the PIN update dialog. Mode 0 only dismisses it, and any other mode checks the
 * text fields in binding.d and binding.c, confirms they hold the same text, and then saves the
 * PIN. Any error is set on layout binding.f or binding.e and the dialog stays open. On success the
 * PIN goes to UserAuthContainer, the view model's pinUpdate is set to TRUE, binding.i is hidden
 * and the dialog is dismissed, in that order.
 */
package app.pin;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.user.UserAuthContainer;

import app.dialogs.ProfileViewModel;

import app.util.ViewUtils;


public final class PinDialogClickListener implements View.OnClickListener {
    /**
     * Picks the path in onClick: 0 dismisses, and every other value runs the validate-and-save
     * path.
     */
    public final int mode;
    /**
     * The dialog whose binding fields are read and written, and which is dismissed on cancel or on
     * success.
     */
    public final UpdatePinFragment dialog;

    public PinDialogClickListener(UpdatePinFragment updatePinFragment, int mode) {
        this.mode = mode;
        this.dialog = updatePinFragment;
    }

    @Override
    public final void onClick(View view) {
        UpdatePinFragment updatePinFragment = this.dialog;
        switch (this.mode) {
            case 0:
                updatePinFragment.dismiss();
                return;
            default:
                {
                    // Both fields must be filled in and hold at least four digits.
                    boolean hasError;
                    // The checks run in a fixed order and stop at the first one that fails, so one
                    // click marks at most one layout. The order is binding.d giving 0 from b_2.c,
                    // then binding.c giving 0, then binding.d below 4, then binding.c below 4.
                    // Errors for binding.d go on layout f and those for binding.c on layout e.
                    if (androidx.activity.b_2.c((TextInputEditText) updatePinFragment.binding.d) == 0) {
                        ((TextInputLayout) updatePinFragment.binding.f)
                                .setError(updatePinFragment.getString(R.string.pin_empty_validation));
                        hasError = true;
                    } else if (androidx.activity.b_2.c((TextInputEditText) updatePinFragment.binding.c) == 0) {
                        ((TextInputLayout) updatePinFragment.binding.e)
                                .setError(updatePinFragment.getString(R.string.pin_empty_validation));
                        hasError = true;
                    } else if (androidx.activity.b_2.c((TextInputEditText) updatePinFragment.binding.d) < 4) {
                        ((TextInputLayout) updatePinFragment.binding.f)
                                .setError(updatePinFragment.getString(R.string.pin_length_validation));
                        hasError = true;
                    } else if (androidx.activity.b_2.c((TextInputEditText) updatePinFragment.binding.c) >= 4) {
                        // Only this branch leaves hasError false, and in it no error is set on
                        // either layout.
                        hasError = false;
                    } else {
                        ((TextInputLayout) updatePinFragment.binding.e)
                                .setError(updatePinFragment.getString(R.string.pin_length_validation));
                        hasError = true;
                    }
                    if (!hasError) {
                        boolean pinsMatch = true;
                        String pin = String.valueOf(((TextInputEditText) updatePinFragment.binding.d).getText());
                        // If both fields pass and binding.d holds "1234" while binding.c holds
                        // "1243", areEqual returns false. Layout e then shows pin_mismatch, and
                        // nothing is saved or dismissed.
                        if (!Intrinsics.areEqual(pin, String.valueOf(((TextInputEditText) updatePinFragment.binding.c).getText()))) {
                            ((TextInputLayout) updatePinFragment.binding.e)
                                    .setError(updatePinFragment.getString(R.string.pin_mismatch));
                            pinsMatch = false;
                        }
                        if (pinsMatch) {
                            UserAuthContainer container = UserAuthContainer.INSTANCE;
                            // pinUpdate receives TRUE only after saveUserPinToRealm returns. The
                            // text is read again from pinInput here instead of reusing pin.
                            container.saveUserPinToRealm(
                                    String.valueOf(((TextInputEditText) updatePinFragment.binding.d).getText()));
                            updatePinFragment.getPinViewModel().pinUpdate.setValue(Boolean.TRUE);
                            MaterialTextView tvSavePin = (MaterialTextView) updatePinFragment.binding.i;
                            ViewUtils.hideView(tvSavePin);
                            updatePinFragment.dismiss();
                        }
                    }
                    return;
                }
        }
    }
}
