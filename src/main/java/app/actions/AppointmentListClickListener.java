/*
 * Handles clicks on the appointment list screen. Action 0 starts CreateOrEditAppointmentActivity
 * through the activity's resultLauncher, tagged with the list screen's launch path, and any other
 * action value calls onBackPressed.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import app.dialog2.LaunchSource;

import com.zalrarix.incyte.ui.appointment.AppointmentListActivity;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

public final class AppointmentListClickListener implements View.OnClickListener {
    public final int action;
    public final AppointmentListActivity activity;

    public AppointmentListClickListener(AppointmentListActivity appointmentListActivity, int action) {
        this.action = action;
        this.activity = appointmentListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only the launch path is added as an extra; no edit flag or appointment is
                // passed.
                Intent putExtra = new Intent(this.activity, CreateOrEditAppointmentActivity.class).putExtra("launchedFromKey", LaunchSource.APPOINTMENT_FROM_APPOINTMENT_LIST.getLaunchPath());
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(this, CreateOrEdi…LIST.launchPath\n        )");
                androidx.activity.result.ActivityResultLauncher launcher = this.activity.resultLauncher;
                // The launcher has to be assigned before the first click, or
                // UninitializedPropertyAccessException is thrown.
                if (launcher != null) {
                    launcher.launch(putExtra);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
        }
    }
}
