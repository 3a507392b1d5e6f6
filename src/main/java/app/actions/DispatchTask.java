package app.actions;

import app.binding.BindingHolder;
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

import results.ResultHolder;

import reflection.ClassMapper;
import reflection.ReflectClass;
import reflection.TypeRef;

import app.util.ViewUtils;

import parsing.DeserializerContext;
import parsing.Parser;
import parsing.VisibilityController;

import types.substitution.AppDialog;

import descriptors.ClassRef;
import descriptors.ClassifierRef;

import kotlin.jvm.internal.Intrinsics;
import runtime.ReflectionException;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

/**
 * One task type serves several unrelated actions, chosen by mode. The fields are untyped and cast
 * per mode, so a caller must pass the objects that mode expects or a ClassCastException is thrown
 * when the task runs.
 */
public final class DispatchTask extends Lambda<Object> implements ZeroArgAction {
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
        // Modes 0 to 3 run execute() and return Unit, mode 4 returns a java.lang.reflect.Type, and
        // any other mode parses a stream.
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
            case 4: {
                ClassifierRef classifierRef = ((AppDialog) target).getConstructor().getClassifier();
                // Only class classifiers can be mapped to a Java class; any other classifier
                // throws.
                if (!(classifierRef instanceof ClassRef)) {
                    throw new ReflectionException("Supertype not a class: " + classifierRef, 2);
                }
                Class supertypeClass = ClassMapper.toJavaClass((ClassRef) classifierRef);
                if (supertypeClass == null) {
                    throw new ReflectionException("Unsupported superclass of " + ((TypeRef) payload) + ": " + classifierRef, 2);
                }
                ReflectClass reflectClass = (ReflectClass) argument;
                // The direct superclass is checked first. The generic form keeps the type
                // arguments that getSuperclass() drops.
                boolean isSuperclass = Intrinsics.areEqual(reflectClass.jClass.getSuperclass(), supertypeClass);
                Class jClass = reflectClass.jClass;
                Type genericSupertype;
                if (isSuperclass) {
                    genericSupertype = jClass.getGenericSuperclass();
                } else {
                    // The supertype is one of the implemented interfaces
                    Class[] interfaces = jClass.getInterfaces();
                    // getInterfaces() and getGenericInterfaces() list entries in the same
                    // declaration order, so an index from one selects the matching entry in the
                    // other.
                    int index = ArraysKt.indexOf(interfaces, supertypeClass);
                    // Only directly implemented interfaces are searched, so a supertype reached
                    // indirectly also throws here.
                    if (index < 0) {
                        throw new ReflectionException("No superclass of " + ((TypeRef) payload) + " in Java reflection for " + classifierRef, 2);
                    }
                    genericSupertype = jClass.getGenericInterfaces()[index];
                }
                return genericSupertype;
            }
            // Any mode other than 0 to 4 reaches this branch.
            default: {
                VisibilityController visibilityController = (VisibilityController) target;
                ByteArrayInputStream stream = (ByteArrayInputStream) payload;
                DeserializerContext context = (DeserializerContext) ((BindingHolder) ((ResultHolder) argument).source.holder).context;
                return ((Parser) visibilityController).parse(stream, context);
            }
        }
    }

    public DispatchTask(Object target, Object payload, Object argument, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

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
                // When not allowed to proceed, a new mode-0 task with the same arguments is handed
                // over and nothing is edited now.
                if (!ViewUtils.canProceed()) {
                    // Hand the same task over so it can be run again later
                    ViewUtils.requestRetry(activity, new DispatchTask(activity, credential, appointment, 0));
                    return;
                }
                AppointmentContainer appointmentContainer = AppointmentContainer.INSTANCE;
                appointmentContainer.editAppointmentInRealm(credential);
                appointmentContainer.editAppointment(appointment);
                return;
            }
            case 1: {
                HistoryFragment fragment = (HistoryFragment) target;
                String startDate = (String) payload;
                String endDate = (String) argument;
                fragment.fetchHistoryFromServer(startDate, endDate);
                return;
            }
            case 2: {
                CreateOrEditProcedureActivity createOrEditProcedureActivity = (CreateOrEditProcedureActivity) target;
                int procedureType = ((Procedures) payload).getProcedureType();
                String dateRecord = ((ProcedureData) argument).getDateRecord();
                ProcedureModel procedureModel = new ProcedureModel(procedureType, dateRecord);
                // The model and the flag are assigned before refreshUi(true), so the refresh runs
                // against the new values.
                createOrEditProcedureActivity.procedureModel = procedureModel;
                createOrEditProcedureActivity.procedureChanged = true;
                createOrEditProcedureActivity.refreshUi(true);
                return;
            }
            // Through resume() only mode 3 reaches this branch, but a direct call with any mode
            // above 2 lands here too.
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
