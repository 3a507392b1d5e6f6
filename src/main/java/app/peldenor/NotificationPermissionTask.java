/*
 * Zero-argument action that, for kind 0, requests the POST_NOTIFICATIONS permission from a
 * HomeActivity when it is not yet granted and enabled is true. Any other kind does nothing, and
 * both paths return Unit.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.zalrarix.incyte.ui.home.HomeActivity;

import app.functions.ZeroArgAction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Kind 0 expects a HomeActivity target and may request notification permission. (Its other kind,
 * a kotlin-reflect lambda that nothing in the app constructs, was dropped.)
 */
public final class NotificationPermissionTask extends Lambda<Object> implements ZeroArgAction {
    public final int kind;
    /**
     * When false, kind 0 only checks the permission and never launches a request.
     */
    public final boolean enabled;
    /**
     * Held as Object. Kind 0 casts it to HomeActivity, so any other type throws
     * ClassCastException.
     */
    public final Object target;

    public NotificationPermissionTask(Object target, boolean enabled0, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        enabled = enabled0;
    }

    @Override
    public final Object invoke() {
        var code = this.kind;
        boolean taskAction = this.enabled;
        Object target = this.target;
        switch (code) {
            case 0 -> {
                        HomeActivity activity = (HomeActivity) target;
                        Intrinsics.checkNotNullParameter(activity, "<this>");
                        // below API 33 the notification permission is granted implicitly
                        boolean granted = Build.VERSION.SDK_INT < 33
                                || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
                        if (!granted && taskAction) {
                            // The user's answer comes back through the activity's registered
                            // launcher, not to this method.
                            activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        }

                        return Unit.INSTANCE;
                    }
            default -> {
                return Unit.INSTANCE;
            }
        }
    }
}
