/*
 * Turns a Boolean update result into a success message on the profile screen. kind chooses which
 * update it reports: 0 for name, 1 for password, 2 for MPN type, 3 for PIN, and any other value
 * for reminder settings. invoke casts its argument to Boolean, calls showUpdateResult and returns
 * Unit, which fits where a Function1 is expected.
 */
package app.dialogs;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.account.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileUpdateHandler extends Lambda implements Function1 {
    /**
     * kind selects both the check label and the message string shown in showUpdateResult.
     */
    public final int kind;
    public final ProfileActivity activity;

    public ProfileUpdateHandler(ProfileActivity profileActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = profileActivity;
    }

    public final void showUpdateResult(Boolean isUpdated) {
        ProfileActivity profileActivity = this.activity;
        int mParentLayout = this.kind;
        switch (mParentLayout) {
            case 0:
                // A null result makes checkNotNullExpressionValue throw, using the given label in
                // the message. A false result shows nothing, and a true result shows one message
                // per call.
                Intrinsics.checkNotNullExpressionValue(isUpdated, "isNameUpdate");
                if (isUpdated.booleanValue()) {
                    int defaultValue = ProfileActivity.DEFAULT_VALUE;
                    profileActivity.showMessage(R.string.name_update_successfully);
                }
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(isUpdated, "isPasswordUpdate");
                if (isUpdated.booleanValue()) {
                    int defaultValue = ProfileActivity.DEFAULT_VALUE;
                    profileActivity.showMessage(R.string.password_update_successfully);
                }
                return;
            case 2:
                Intrinsics.checkNotNullExpressionValue(isUpdated, "isMpnUpdate");
                if (isUpdated.booleanValue()) {
                    int defaultValue = ProfileActivity.DEFAULT_VALUE;
                    profileActivity.showMessage(R.string.mpn_Type_updated_successfully);
                }
                return;
            case 3:
                Intrinsics.checkNotNullExpressionValue(isUpdated, "isPinUpdated");
                if (isUpdated.booleanValue()) {
                    int defaultValue = ProfileActivity.DEFAULT_VALUE;
                    profileActivity.showMessage(R.string.pin_update_success);
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(isUpdated, "isDialogDismissed");
                if (isUpdated.booleanValue()) {
                    int defaultValue = ProfileActivity.DEFAULT_VALUE;
                    profileActivity.showMessage(R.string.reminder_settings_update_success);
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Boolean fails the cast with ClassCastException before any
        // branch runs.
        showUpdateResult((Boolean) obj);
        return Unit.INSTANCE;
    }
}
