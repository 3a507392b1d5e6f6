/*
 * Handles a dialog button click, and type picks what the click does. Types 0 to 4 treat target as
 * an a_2 callback and run it: types 0, 1, 3 and 4 skip a null callback, while type 2 requires one.
 * Any other type treats target as an Activity and opens AppUpgradeContainer's download URL with
 * ACTION_VIEW. The dialog is dismissed only when that launch succeeds.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer;

import app.functions.a_2;


public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Holds an a_2 callback or an Activity, depending on type; a pairing that does not match fails
     * with ClassCastException on click.
     */
    public final Object target;

    public UpdateDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String msg;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                if (((a_2) this.target) != null) {
                    ((a_2) this.target).b();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                if (((a_2) this.target) != null) {
                    ((a_2) this.target).b();
                    return;
                }
                return;
            case 2:
                // Type 2 checks the callback rather than the dialog, so a null callback throws
                // instead of being skipped.
                Intrinsics.checkNotNullParameter(((a_2) this.target), "$positiveButtonClick");
                ((a_2) this.target).b();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                if (((a_2) this.target) != null) {
                    ((a_2) this.target).b();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                if (((a_2) this.target) != null) {
                    ((a_2) this.target).b();
                    return;
                }
                return;
            default:
                /** Opens the app download URL and dismisses the dialog. */
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$this_isApplicationUpdateAlertShown");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                String downloadUrl = AppUpgradeContainer.INSTANCE.getDownloadUrl();
                // With no download URL the click does nothing and the dialog stays open.
                if (downloadUrl == null) {
                    return;
                }
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(downloadUrl));
                    Intrinsics.checkNotNullExpressionValue(i, "Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))");
                    activity.startActivity(i);
                    // Dismissal comes after startActivity, so it is skipped when the launch
                    // throws.
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    String exeMsg = e.getLocalizedMessage();
                    if (exeMsg == null) {
                        // A null localized message becomes empty, so the log text is just the
                        // prefix.
                        exeMsg = "";
                    }
                    msg = "Exception :  ".concat(exeMsg);
                    Intrinsics.checkNotNullParameter(msg, "message");
                    Log.e("UpdateDialogClickListener", msg, e);
                    return;
                }
        }
    }
}
