package app.elvotor;

import android.view.View;

import com.zalrarix.incyte.containers.user.UserContainer;

import app.util.ViewUtils;

/**
 * Click handler of the MPN type dialog: action 0 saves the chosen type to the profile; any other
 * action closes the dialog.
 */
public final class ClickListener implements View.OnClickListener {
    public final UpdateElvoTorDialogFragment dialog;
    public final int action;

    public ClickListener(UpdateElvoTorDialogFragment dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                View overlay = dialog.progressOverlay;
                if (overlay != null) {
                    ViewUtils.showView(overlay);
                }
                UserContainer.INSTANCE.updateProfile(dialog.getViewModel().userDetails);
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
