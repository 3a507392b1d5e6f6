/*
 * Copies an appointment's notes, with surrounding whitespace trimmed, into the notes input of the
 * appointment form binding. It is shaped as a Kotlin coroutine body: create() makes a new instance
 * bound to a continuation, and apply() builds one and runs invokeSuspend() with Unit.
 * invokeSuspend() never suspends; it finishes in one step and returns Unit.
 */
package app.actions;

import app.binding.AppointmentFormBinding;
import app.functions.BinaryFunction;
import app.notification.continuation.LambdaCoroutine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

import app.util.ViewUtils;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Holds the activity and model captured when the coroutine was built; every instance made by
 * create() reuses the same pair.
 */
public final class NotesBindingCoroutine extends LambdaCoroutine implements BinaryFunction {
    public final CreateOrEditAppointmentActivity activity;
    public final AppointmentModel model;

    public NotesBindingCoroutine(CreateOrEditAppointmentActivity createOrEditAppointmentActivity, AppointmentModel appointmentModel, Continuation continuation) {
        super(continuation);
        this.activity = createOrEditAppointmentActivity;
        this.model = appointmentModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotesBindingCoroutine(this.activity, this.model, continuation);
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        return ((NotesBindingCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here before the binding is
        // touched.
        ViewUtils.throwOnFailure(result);
        CreateOrEditAppointmentActivity createOrEditAppointmentActivity = this.activity;
        AppointmentFormBinding appointmentFormBinding = createOrEditAppointmentActivity.binding;
        // If the activity's binding is still null, this throws an
        // UninitializedPropertyAccessException naming "binding".
        if (appointmentFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppointmentModel appointmentModel = this.model;
        String notes = appointmentModel.getNotes();
        // A null note clears the field with setText(null); otherwise, for example, "  call later
        // \n" becomes "call later".
        appointmentFormBinding.notesInput.setText(notes != null ? StringsKt.trim((CharSequence) notes).toString() : null);
        return Unit.INSTANCE;
    }
}
