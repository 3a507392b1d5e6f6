package app.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrarix.incyte.models.AppointmentModel;

public final class AppointmentViewModel extends ViewModel {

    /**
     * Starts as null until a caller assigns an appointment.
     */
    public AppointmentModel appointment;

    public AppointmentViewModel() {
        // The live data created here with an initial false value is not kept.
        new MutableLiveData(Boolean.FALSE);
    }
}
