/*
 * Handles a click on the app update alert. It first asks UserAuthContainer for an auth token, then
 * stores the current app version under the preference key updateAlertShown, and last clears a
 * shared shown flag and passes FALSE to a one-argument callback.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;

import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer;
import com.zalrarix.incyte.containers.user.UserAuthContainer;
import com.zalrarix.incyte.ui.core.BaseActivity;

import f8.b_2;

import kotlin.jvm.internal.Ref;

import app.util.ViewUtils;


public final class UpdateAlertClickListener implements DialogInterface.OnClickListener {
    /**
     * A Ref.BooleanRef is a mutable holder shared with the code that built the dialog, so clearing
     * its element here is seen by that code too.
     */
    public final Ref.BooleanRef alertShownFlag;
    public final b_2 action;
    public final Activity alertActivity;

    public UpdateAlertClickListener(Ref.BooleanRef alertShown, b_2 callback, BaseActivity baseActivity) {
        this.alertShownFlag = alertShown;
        this.action = callback;
        this.alertActivity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.BooleanRef alertShown = this.alertShownFlag;
        Intrinsics.checkNotNullParameter(alertShown, "$alertShown");
        b_2 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        Activity alertActivity = this.alertActivity;
        Intrinsics.checkNotNullParameter(alertActivity, "$this_isApplicationUpdateAlertShown");
        // The token request comes first on every click, and its result is not read here.
        UserAuthContainer.INSTANCE.getAuthTokenFromServer();
        String str = AppUpgradeContainer.INSTANCE.getCurrentAppVersion();
        // A null current version leaves the stored preference unchanged, so any version saved
        // earlier remains.
        if (str != null) {
            ViewUtils.saveStringPref(alertActivity, "updateAlertShown", str);
        }
        // alertShown.element is reset before action receives FALSE, so both happen on every click,
        // whether or not a version was stored.
        alertShown.element = false;
        action.m(Boolean.FALSE);
    }
}
