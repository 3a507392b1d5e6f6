package app.actions;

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
                w7.n_2.A(this.activity, "this$0");
                // Unlike the edit flow, no isEditFlow or selectedAppointment extra is set, so the
                // editor opens for a new appointment.
                Intent putExtra = new Intent(this.activity, CreateOrEditAppointmentActivity.class).putExtra("launchedFromKey", LaunchSource.APPOINTMENT_FROM_APPOINTMENT_LIST.getLaunchPath());
                w7.n_2.z(putExtra, "Intent(this, CreateOrEdi…LIST.launchPath\n        )");
                androidx.activity.result.ActivityResultLauncher launcher = this.activity.resultLauncher;
                if (launcher != null) {
                    launcher.launch(putExtra);
                    return;
                } else {
                    w7.n_2.K2("resultLauncher");
                    throw null;
                }
            // Every action value other than 0 acts as back navigation.
            default:
                w7.n_2.A(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
        }
    }
}
