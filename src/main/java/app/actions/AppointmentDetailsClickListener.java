/*
 * Handles clicks on the appointment details screen, with the action chosen per instance. Action 0
 * opens the appointment's location in a map app, action 1 reopens the appointment for editing
 * through the activity's result launcher, and any other value goes back. Every branch reads the
 * activity's appointment at click time, not when the listener is created.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialog2.LaunchSource;

import com.zalrarix.incyte.models.AddressModel;
import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.ui.appointment.AppointmentDetailsActivity;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

public final class AppointmentDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final AppointmentDetailsActivity activity;

    public AppointmentDetailsClickListener(AppointmentDetailsActivity appointmentDetailsActivity, int action) {
        this.action = action;
        this.activity = appointmentDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppointmentModel appointmentModel = this.activity.appointment;
                AddressModel location;
                Double latitude;
                // Each of the three lookups falls back to null when either the appointment or its
                // location is missing.
                if (appointmentModel != null && (location = appointmentModel.getLocation()) != null) {
                    latitude = location.getLatitude();
                } else {
                    latitude = null;
                }
                AppointmentModel appointmentModel2 = this.activity.appointment;
                AddressModel location2;
                Double longitude;
                if (appointmentModel2 != null && (location2 = appointmentModel2.getLocation()) != null) {
                    longitude = location2.getLongitude();
                } else {
                    longitude = null;
                }
                AppointmentModel appointmentModel3 = this.activity.appointment;
                String locationName = null;
                if (appointmentModel3 != null) {
                    AddressModel location3 = appointmentModel3.getLocation();
                    if (location3 != null) {
                        locationName = location3.getLocationName();
                    }
                }
                // The URI takes the form geo:<lat>,<lng>?z=7&q=<encoded name>. For latitude 40.5,
                // longitude -3.25 and the name Main Clinic, it becomes
                // geo:40.5,-3.25?z=7&q=Main%20Clinic.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:" + latitude + "," + longitude + "?z=7&q=" + Uri.encode(locationName)));
                // The first attempt is pinned to the Google Maps package, and startActivity throws
                // if no activity in that package can handle it.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    this.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    String string = this.activity.toString();
                    Intrinsics.checkNotNullParameter("Error while launching Map Activity: " + e.getLocalizedMessage() + " in " + string, "message");
                    // Clearing the package lets any installed app that handles the geo intent open
                    // it. When none can, a short toast tells the user.
                    intent.setPackage(null);
                    try {
                        this.activity.startActivity(intent);
                    } catch (Exception e2) {
                        Toast.makeText(this.activity, "No app available to show this location", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent2 = new Intent(this.activity, CreateOrEditAppointmentActivity.class);
                // The edit screen gets an edit flag, the current appointment and the
                // details-screen launch path as extras.
                intent2.putExtra("isEditFlow", true);
                intent2.putExtra("selectedAppointment", this.activity.appointment);
                intent2.putExtra("launchedFromKey", LaunchSource.APPOINTMENT_FROM_APPOINTMENT_DETAILS.getLaunchPath());
                androidx.activity.result.ActivityResultLauncher launcher = this.activity.resultLauncher;
                // resultLauncher must be set before this click; otherwise an
                // UninitializedPropertyAccessException is thrown.
                if (launcher != null) {
                    launcher.launch(intent2);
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
