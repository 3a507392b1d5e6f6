/*
 * Carries one deferred UI action as a mode plus three untyped slots (target, payload, argument),
 * which are set once in the constructor and read by execute(). The mode picks the action: 0 edits
 * an appointment, 1 loads history for a date range, 2 switches a procedure screen into edit mode,
 * and any other value loads symptoms for a date range. invoke() returns Unit after execute() runs,
 * so the task can be passed wherever a ZeroArgAction or a Kotlin zero-arity lambda is expected.
 */
package app.actions;

import app.functions.ZeroArgAction;
import app.history.HistoryFragment;
import app.model.UserCredential;

import com.zalrarix.incyte.containers.appointment.AppointmentContainer;
import com.zalrarix.incyte.models.EditAppointmentPRQ;
import com.zalrarix.incyte.models.ProcedureData;
import com.zalrarix.incyte.models.ProcedureModel;
import com.zalrarix.incyte.models.Procedures;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity;
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;

import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

import kotlin.Unit;

/**
 * The runtime type of each slot depends on the mode; a mismatch fails with ClassCastException at
 * the casts in execute(), not at construction.
 */
public final class DispatchTask extends Lambda<Object> implements ZeroArgAction {
    /**
     * 0, 1 and 2 select their own branch; 3, negatives and every other value fall to the symptoms
     * branch.
     */
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object argument;

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object argument = this.argument;
        Object payload = this.payload;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        // Every mode runs execute() and returns Unit.
        switch (mode) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            case 3:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    /**
     * The parameter order (target, payload, argument, mode) is the order the retry in execute()
     * relies on; super(0) declares this lambda as taking no arguments.
     */
    public DispatchTask(Object target, Object payload, Object argument, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Each branch casts the slots to the types that mode expects and returns right after its
     * action.
     */
    public final void execute() {
        int mode = this.mode;
        Object argument = this.argument;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0: {
                CreateOrEditAppointmentActivity activity = (CreateOrEditAppointmentActivity) target;
                final UserCredential credential = (UserCredential) payload;
                final EditAppointmentPRQ appointment = (EditAppointmentPRQ) argument;
                // When canProceed() is false nothing is edited; a fresh mode-0 task built from the
                // same three values is handed to requestRetry instead.
                if (!ViewUtils.canProceed()) {
                    // Hand the same task over so it can be run again later
                    ViewUtils.requestRetry(activity, new DispatchTask(activity, credential, appointment, 0));
                    return;
                }
                AppointmentContainer appointmentContainer = AppointmentContainer.INSTANCE;
                // The credential goes to editAppointmentInRealm before the request goes to
                // editAppointment, both on the shared AppointmentContainer instance.
                appointmentContainer.editAppointmentInRealm(credential);
                appointmentContainer.editAppointment(appointment);
                return;
            }
            case 1: {
                HistoryFragment fragment = (HistoryFragment) target;
                // Payload is the start date and argument the end date, in the same order as
                // fetchHistoryFromServer's parameters.
                String startDate = (String) payload;
                String endDate = (String) argument;
                fragment.fetchHistoryFromServer(startDate, endDate);
                return;
            }
            case 2: {
                CreateOrEditProcedureActivity createOrEditProcedureActivity = (CreateOrEditProcedureActivity) target;
                int procedureType = ((Procedures) payload).getProcedureType();
                String dateRecord = ((ProcedureData) argument).getDateRecord();
                // A new model is built from only the procedure type and the record date; other
                // data in the payload or argument is not carried over.
                ProcedureModel procedureModel = new ProcedureModel(procedureType, dateRecord);
                createOrEditProcedureActivity.procedure = procedureModel;
                // Both the procedure and the editMode flag are assigned before refreshUi(true) is
                // called.
                createOrEditProcedureActivity.editMode = true;
                createOrEditProcedureActivity.refreshUi(true);
                return;
            }
            // Also catches mode 3 and any out-of-range mode, with payload as start date and
            // argument as end date.
            default: {
                AllSymptomActivity allSymptomActivity = (AllSymptomActivity) target;
                String startDate = (String) payload;
                String endDate = (String) argument;
                allSymptomActivity.loadSymptoms(startDate, endDate);
                return;
            }
        }
    }
}
