/*
 * On a button click, either dismisses the dialog or runs an optional callback, chosen by the
 * dismiss flag fixed at construction. Both mode branches take the same path.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.functions.a_2;

public final class DismissOrCallbackListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final boolean dismiss;
    public final a_2 callback;

    public DismissOrCallbackListener(boolean dismiss, a_2 callback, int i) {
        this.mode = i;
        this.dismiss = dismiss;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // When dismiss is true the callback never runs, even if one was given; when it is
                // false the dialog stays open, and a null callback makes the click do nothing.
                if (dismiss) {
                    dialog.dismiss();
                } else {
                    a_2 action = callback;
                    if (action != null) {
                        action.b();
                    }
                }
                return;
            default:
                if (dismiss) {
                    dialog.dismiss();
                } else {
                    a_2 action = callback;
                    if (action != null) {
                        action.b();
                    }
                }
                return;
        }
    }
}
