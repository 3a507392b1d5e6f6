/*
 * Runs when the appointment form's time picker is cancelled. It puts the time-required error on
 * the time field if the field is still blank, and otherwise leaves the field and any error
 * untouched.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

import app.binding.AppointmentFormBinding;

public final class TimePickerCancelListener implements DialogInterface.OnCancelListener {

    public final AppointmentFormBinding binding;
    public final CreateOrEditAppointmentActivity activity;

    public TimePickerCancelListener(AppointmentFormBinding binding, CreateOrEditAppointmentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int cancelFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
        AppointmentFormBinding appointmentFormBinding = binding;
        Intrinsics.checkNotNullParameter(appointmentFormBinding, "$this_apply");
        CreateOrEditAppointmentActivity appointmentActivity = activity;
        Intrinsics.checkNotNullParameter(appointmentActivity, "this$0");
        // Whitespace-only text counts as blank. A time chosen earlier survives the cancel without
        // an error.
        if (kotlin.text.StringsKt.isBlank(String.valueOf(appointmentFormBinding.etTime.getText()))) {
            String timeError = appointmentActivity.getString(R.string.time_selection_validation);
            appointmentFormBinding.tilTime.setError(timeError);
        }
    }
}
