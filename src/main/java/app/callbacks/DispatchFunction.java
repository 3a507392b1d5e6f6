/*
 * Runs one of fourteen screen actions, such as logout, list refresh, retry or dialog steps, chosen
 * by the integer id the object was built with and applied to the target passed with it. The
 * no-argument entry point b() hands off to dispatch(), which casts the stored target to the type
 * that id expects, so the id and target must be paired correctly. Instances can be created and
 * passed on to run later, as case 5 does for its offline retry.
 */
package app.callbacks;

import android.view.View;

import app.dialog.TrackingReminderDialogFragment;
import app.dialogs.AccountDialogFragment;
import app.learn.ArticleFeedFragment;
import app.meditation.MeditationPlayerDialog;
import app.model.Analytics;
import app.sorting.PastAppointmentFragment;
import app.sorting.UpcomingAppointmentFragment;
import app.util.ViewUtils;

import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer;
import com.zalrarix.incyte.containers.user.UserAuthContainer;
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity;
import com.zalrarix.incyte.ui.createAccount.SignupActivity;
import com.zalrarix.incyte.ui.gettingStarted.GettingStartedActivity;
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity;
import com.zalrarix.incyte.ui.login.PinEntryActivity;
import com.zalrarix.incyte.ui.mindfulness.MeditationActivity;
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity;
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker;

import kotlin.Unit;

// Several lambda bodies share this class; lambdaId selects which one runs.
public final class DispatchFunction extends g8.i_2 implements app.functions.a_2 {
    /**
     * Selects the branch in dispatch; ids 1 to 13 have their own cases, and any other value falls
     * through to the date-picker case.
     */
    public final int lambdaId;
    /**
     * The screen object the action runs on; its runtime type must match the cast in the branch for
     * lambdaId, or dispatch throws ClassCastException.
     */
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        super(0);
        this.lambdaId = i;
        this.target = obj;
    }

    /**
     * Every branch, default included, calls dispatch and returns Unit.INSTANCE, so the result is
     * the same whatever lambdaId is.
     */
    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        int id = this.lambdaId;
        switch (id) {
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            case 4:
                dispatch();
                return unit;
            case 5:
                dispatch();
                return unit;
            case 6:
                dispatch();
                return unit;
            case 7:
                dispatch();
                return unit;
            case 8:
                dispatch();
                return unit;
            case 9:
                dispatch();
                return unit;
            case 10:
                dispatch();
                return unit;
            case 11:
                dispatch();
                return unit;
            case 12:
                dispatch();
                return unit;
            case 13:
                dispatch();
                return unit;
            default:
                // Id 14 and any other id.
                dispatch();
                return unit;
        }
    }

    public final void dispatch() {
        switch (this.lambdaId) {
            case 1:
                // The event is logged before the logout call, so it is recorded even if
                // logoutAccount throws.
                Analytics.logEvent(Analytics.params("action_name", "logOutAccountAction"));
                UserAuthContainer.INSTANCE.logoutAccount();
                // The overlay is shown only when the field is non-null; the value 0 is
                // View.VISIBLE.
                View view = ((AccountDialogFragment) this.target).progressOverlay;
                if (view != null) {
                    ViewUtils.setVisibility(view, 0);
                }
                return;
            case 2:
                TrackingReminderDialogFragment reminderDialog = (TrackingReminderDialogFragment) this.target;
                // The pending number is written to the view model before applyAndDismiss(false)
                // runs, so it is in place when the dialog is applied and dismissed.
                reminderDialog.getViewModel().userDetails.setMobileNumber(reminderDialog.pendingValue);
                reminderDialog.applyAndDismiss(false);
                return;
            case 3:
                ((PastAppointmentFragment) this.target).refreshAppointments();
                return;
            case 4:
                ((UpcomingAppointmentFragment) this.target).refreshAppointments();
                return;
            case 5:
                AllIxsaVikHistoryActivity historyActivity = (AllIxsaVikHistoryActivity) this.target;
                // Only when a network is available is the overlay shown and raised above sibling
                // views before the server fetch starts.
                if (ViewUtils.isNetworkAvailable()) {
                    View loader = historyActivity.progressOverlay;
                    if (loader != null) {
                        ViewUtils.setVisibility(loader, 0);
                    }
                    View overlay = historyActivity.progressOverlay;
                    if (overlay != null) {
                        overlay.bringToFront();
                    }
                    // Starts the fetch; nothing in this branch hides the overlay again.
                    IxsaVikContainer.INSTANCE.getTargetIxsaVikFromServer();
                } else {
                    // Retries this same action once the user dismisses the offline prompt.
                    ViewUtils.showNoInternetDialog(historyActivity, new DispatchFunction(historyActivity, 5));
                }
                return;
            case 6:
                ((SignupActivity) this.target).createAccount();
                return;
            case 7:
                ViewUtils.onIntroFinished((GettingStartedActivity) this.target);
                return;
            case 8:
                ((InAppMessageActivity) this.target).performAction();
                return;
            case 9:
                ((ArticleFeedFragment) this.target).refreshFeed();
                return;
            case 10:
                // Same logout as case 1 but without the analytics event; the PIN screen's overlay
                // is then made visible if it is present.
                UserAuthContainer.INSTANCE.logoutAccount();
                View pinOverlay = ((PinEntryActivity) this.target).progressOverlay;
                if (pinOverlay != null) {
                    ViewUtils.setVisibility(pinOverlay, 0);
                }
                return;
            case 11:
                // Calls a static loader with the activity rather than an instance method.
                MeditationActivity.loadMeditation((MeditationActivity) this.target);
                return;
            case 12:
                ((MeditationPlayerDialog) this.target).setAsRead();
                return;
            // Only closes the activity; nothing is saved in this branch.
            case 13:
                ((CreateSymptomsActivity) this.target).finish();
                return;
            // Reached for id 14 and for any unknown id.
            default:
                ((CustomDateRangePicker) this.target).showDatePicker();
                return;
        }
    }
}
