/*
 * Ignores which button was pressed; cancel, unlike dismiss, also runs the dialog's cancel listener
 * if one is set.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

/** Cancels the dialog when clicked. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
