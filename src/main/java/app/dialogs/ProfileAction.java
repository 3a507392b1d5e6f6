/*
 * Zero-argument callbacks for the profile screen, passed wherever a Function0 is expected, such as
 * dialog actions; invoke runs runAction and returns Unit. Action 0 calls onConfirm. Action 1 sets
 * a kind 0 CheckedChangeHandler on the appointment-reminder switch. Any other action logs an
 * analytics event, asks UserContainer to delete the account on the server and shows the progress
 * overlay.
 */
package app.dialogs;

import android.view.View;

import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.ui.account.ProfileActivity;

import app.binding.ProfileBinding;
import app.model.Analytics;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileAction extends Lambda implements Function0 {
    public final int action;
    public final ProfileActivity activity;

    public ProfileAction(ProfileActivity profileActivity, int action) {
        super(0);
        this.action = action;
        this.activity = profileActivity;
    }

    public final void runAction() {
        int mMinutes = this.action;
        ProfileActivity profileActivity = this.activity;
        switch (mMinutes) {
            case 0:
                int confirmDefault = ProfileActivity.DEFAULT_VALUE;
                profileActivity.onConfirm();
                return;
            case 1:
                int retryDefault = ProfileActivity.DEFAULT_VALUE;
                // A null binding throws UninitializedPropertyAccessException naming binding,
                // instead of skipping the listener quietly.
                ProfileBinding profileBinding = profileActivity.binding;
                if (profileBinding != null) {
                    profileBinding.appointmentRemindSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(profileActivity, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // The event is logged before the delete call, so it is recorded even if
                // deleteAccountFromServer throws.
                Analytics.logEvent(Analytics.params("action_name", "deleteAccountAction"));
                UserContainer.INSTANCE.deleteAccountFromServer();
                View view = profileActivity.progressOverlay;
                if (view != null) {
                    ViewUtils.showView(view, 0);
                }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing. runAction does the real dispatch on action, and invoke
        // only supplies the Unit result that Function0 needs.
        switch (this.action) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
