package app.actions;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.l0_2;

import com.zalrarix.incyte.models.AppointmentModel;

public final class AppointmentViewModel extends l0_2 {

    /**
     * Starts as null until a caller assigns an appointment.
     */
    public AppointmentModel appointment;

    public AppointmentViewModel() {
        // The live data created here with an initial false value is not kept.
        new a0_2(Boolean.FALSE);
    }
}
