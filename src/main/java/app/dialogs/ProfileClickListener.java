/*
 * Handles taps across the profile screen, with action choosing the result: close the screen,
 * confirm account deletion, open an update dialog, start the blood count flow, show the tracking
 * reminder dialog, or pass the tap to onItemClick. Most dialog branches follow the same order.
 * Each builds a fragment, shows it on the activity's support fragment manager under a fixed tag,
 * and then records a screen name with trackScreen. The deletion branch deletes nothing itself; it
 * only shows a yes/no alert whose yes action is ProfileAction kind 2.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.account.ProfileActivity;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;

import app.dialog2.LaunchSource;
import app.elvotor.UpdateElvoTorDialogFragment;
import app.password.ErrorDialogFragment;
import app.pin.UpdatePinFragment;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * action picks the branch in onClick. Values above 10 and negative values take the same path
     * as 10.
     */
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.action) {
            case 0:
                int mOneValue = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Only finishes the activity; no profile state is saved on this path.
                profileActivity.finish();
                return;
            case 1:
                int mMinutes = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // All four strings are loaded before the alert is built. Only the yes button gets
                // an action; the no button is passed null.
                String string = profileActivity.getString(R.string.are_you_sure);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.are_you_sure)");
                String string2 = profileActivity.getString(R.string.delete_account_alert_description);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delet…ccount_alert_description)");
                String string3 = profileActivity.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
                // Kind 2 of ProfileAction logs the delete event, calls deleteAccountFromServer and
                // shows the progress overlay, but only after the user taps yes.
                ProfileAction deleteAction = new ProfileAction(profileActivity, 2);
                String string4 = profileActivity.getString(R.string.no);
                ViewUtils.showAlertDialog(profileActivity, string, string2, string3, deleteAction, string4, null, null, null, true, 448);
                return;
            case 2:
                int mMinuteText = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Each tap builds a new UpdateNameDialog. The tag identifies it in the fragment
                // manager, and trackScreen runs right after show is called.
                UpdateNameDialog updateNameDialog = new UpdateNameDialog();
                FragmentManager supportFragmentManager = profileActivity.getSupportFragmentManager();
                updateNameDialog.show(supportFragmentManager, "UpdateNameDialogFragment");
                profileActivity.trackScreen("update_user_name_screen");
                return;
            case 3:
                int mLayoutIcon = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Shows an ErrorDialogFragment under the password-update tag and records the
                // update_password_screen name.
                ErrorDialogFragment fullScreenDialogFragment = new ErrorDialogFragment();
                FragmentManager supportFragmentManager2 = profileActivity.getSupportFragmentManager();
                fullScreenDialogFragment.show(supportFragmentManager2, "UpdatePasswordFullScreenDialogFragment");
                profileActivity.trackScreen("update_password_screen");
                return;
            case 4:
                int mFontColor = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Same order as the name branch, for the MPN type dialog, recorded as
                // change_mpn_type_screen.
                UpdateElvoTorDialogFragment updateElvoTorDialogFragment = new UpdateElvoTorDialogFragment();
                FragmentManager supportFragmentManager3 = profileActivity.getSupportFragmentManager();
                updateElvoTorDialogFragment.show(supportFragmentManager3, "UpdateElvoTorDialogFragment");
                profileActivity.trackScreen("change_mpn_type_screen");
                return;
            case 5:
                int mViewBackground = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Actions 5 and 6 behave the same. Each builds a new UpdatePinFragment under the
                // same tag and records the same screen name.
                UpdatePinFragment updatePinFragment = new UpdatePinFragment();
                FragmentManager supportFragmentManager4 = profileActivity.getSupportFragmentManager();
                updatePinFragment.show(supportFragmentManager4, "UpdatePinDialogFragment");
                profileActivity.trackScreen("update_user_pin_screen");
                return;
            case 6:
                int pinDefault = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                UpdatePinFragment changePinDialog = new UpdatePinFragment();
                FragmentManager supportFragmentManager5 = profileActivity.getSupportFragmentManager();
                changePinDialog.show(supportFragmentManager5, "UpdatePinDialogFragment");
                profileActivity.trackScreen("update_user_pin_screen");
                return;
            case 7:
                int mBottomPadding = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");

                Intent intent = new Intent(profileActivity, CreateIxsaVikActivity.class);
                // These extras are read by key in CreateIxsaVikActivity. They mark this start
                // as a non-edit entry launched from the profile, with the profile launch path.
                intent.putExtra("isSetTargetButtonClick", true);
                intent.putExtra("isEditFlow", false);
                intent.putExtra("isFromProfile", true);
                intent.putExtra("launchedFromKey", LaunchSource.BLOOD_COUNT_FROM_PROFILE.getLaunchPath());

                // The result returns through the activity's resultLauncher. If that field was
                // never set, the branch throws UninitializedPropertyAccessException instead of
                // starting the activity.
                ActivityResultLauncher activityResultLauncher = profileActivity.resultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            case 8:
                int mBackIcon = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                FragmentManager supportFragmentManager6 = profileActivity.getSupportFragmentManager();
                // Actions 8 and 9 show the one trackingReminderDialog held by the activity instead
                // of a new instance, so a quick second tap, which finds it added, shows nothing.
                if (profileActivity.trackingReminderDialog.isAdded()) return;
                profileActivity.trackingReminderDialog.show(supportFragmentManager6, "TrackingReminderDialogFragment");
                // trackScreen runs only when the dialog was actually shown, so a second tap that
                // finds it already added records no screen.
                profileActivity.trackScreen("tracking_reminders_screen");
                return;
            case 9:
                int reminderDefault = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");

                FragmentManager supportFragmentManager7 = profileActivity.getSupportFragmentManager();
                if (profileActivity.trackingReminderDialog.isAdded()) return;
                profileActivity.trackingReminderDialog.show(supportFragmentManager7, "TrackingReminderDialogFragment");
                profileActivity.trackScreen("tracking_reminders_screen");
                return;
            case 10:
                int mLightBarIcons = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Actions 10 and 11 and all other values outside 0 to 9 call onItemClick.
                profileActivity.onItemClick();
                return;
            default:
                int mTitle = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.onItemClick();
                return;
        }
    }
}
