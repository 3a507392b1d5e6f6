/*
 * Turns the checked radio button's id into an MPN type code and writes it into the user details of
 * the dialog's view model each time the check changes.
 */
package app.elvotor;

import android.widget.RadioGroup;

import com.incyte.voicesofmpn.R;

/** Keeps the profile's MPN type in step with the checked button: 1 PV, 2 ET, 3 MF. */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdateElvoTorDialogFragment dialog;

    public CheckedChangeListener(UpdateElvoTorDialogFragment dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the stored type as it was, including the -1 that RadioGroup reports
        // when the check is cleared.
        if (checkedId == R.id.radioButtonPvType) {
            dialog.getViewModel().userDetails.setElvoTor(1);
        } else if (checkedId == R.id.radioButtonEtType) {
            dialog.getViewModel().userDetails.setElvoTor(2);
        } else if (checkedId == R.id.radioButtonMfType) {
            dialog.getViewModel().userDetails.setElvoTor(3);
        }
    }
}
