package app.actions;

import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

/**
 * caseId 0 and 1 both delete the appointment, and any other value finishes the activity.
 */
public final class ActivityActionCallback extends g8.i_2 implements f8.a_2 {

    public final int caseId;
    public final CreateOrEditAppointmentActivity activity;

    public ActivityActionCallback(CreateOrEditAppointmentActivity activity, int caseId) {
        super(0);
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void invoke() {
        CreateOrEditAppointmentActivity createOrEditAppointmentActivity = activity;
        switch (caseId) {
            case 0:
                CreateOrEditAppointmentActivity.deleteAppointment(createOrEditAppointmentActivity);
                return;
            case 1:
                CreateOrEditAppointmentActivity.deleteAppointment(createOrEditAppointmentActivity);
                return;
            default:
                createOrEditAppointmentActivity.finish();
                return;
        }
    }

    @Override
    public final Object b() {
        w7.o_2 unit = w7.o_2.a;
        switch (caseId) {
            case 0:
                invoke();
                return unit;
            case 1:
                invoke();
                return unit;
            default:
                invoke();
                return unit;
        }
    }
}
