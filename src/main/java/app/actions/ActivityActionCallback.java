/*
 * Wraps one of three appointment-screen actions as a callback object. runAction switches on
 * caseId: cases 0 and 1 both call the activity's static deleteAppointment, and any other value
 * finishes the activity. b runs that action and returns kotlin.Unit.
 */
package app.actions;

import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

public final class ActivityActionCallback extends g8.i_2 implements app.functions.a_2 {

    /**
     * AppointmentActionClickListener passes 1 from the delete confirmation and 2 from the discard
     * dialog, so 2 reaches the finish branch.
     */
    public final int caseId;
    public final CreateOrEditAppointmentActivity activity;

    public ActivityActionCallback(CreateOrEditAppointmentActivity activity, int caseId) {
        super(0);
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void runAction() {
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

    /**
     * Every caseId takes the same path: runAction does the work and Unit.INSTANCE is returned, so
     * the result carries no data.
     */
    @Override
    public final Object b() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (caseId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
