/*
 * Click handler for the tracking reminder dialog. Action 0 opens a MobileNumberDialogFragment as a
 * child of that dialog, under the tag MobileNumberDialogFragment. Any other action asks the user
 * to confirm with a yes/no alert built from the tracking reminder title and message strings.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.incyte.voicesofmpn.R;

import app.callbacks.DispatchFunction;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderClickListener implements View.OnClickListener {
    public final int action;
    public final TrackingReminderDialogFragment fragment;

    public ReminderClickListener(TrackingReminderDialogFragment trackingReminderDialogFragment, int action) {
        this.action = action;
        this.fragment = trackingReminderDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TrackingReminderDialogFragment trackingReminderDialogFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(trackingReminderDialogFragment, "this$0");
                // The child fragment manager ties the number dialog's lifetime to this fragment
                // rather than to the activity.
                new MobileNumberDialogFragment().show(trackingReminderDialogFragment.getChildFragmentManager(), "MobileNumberDialogFragment");
                return;
            }
            default: {
                int defaultValue = TrackingReminderDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(trackingReminderDialogFragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch works only while it is attached.
                FragmentActivity requireActivity = trackingReminderDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Each string is checked for null before use; a missing resource would already
                // have made getString throw Resources.NotFoundException.
                String string = trackingReminderDialogFragment.getString(R.string.tracking_reminder_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tracking_reminder_dialog_title)");
                String string2 = trackingReminderDialogFragment.getString(R.string.tracking_reminder_dialog_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.track\u2026_reminder_dialog_message)");
                String string3 = trackingReminderDialogFragment.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
                // DispatchFunction with action 2 runs when the user answers yes; the no button
                // gets only its label.
                DispatchFunction confirmCallback = new DispatchFunction(trackingReminderDialogFragment, 2);
                String string4 = trackingReminderDialogFragment.getString(R.string.no);
                ViewUtils.showAlertDialog(requireActivity, string, string2, string3, confirmCallback, string4, null, null, null, false, 964);
                return;
            }
        }
    }
}
