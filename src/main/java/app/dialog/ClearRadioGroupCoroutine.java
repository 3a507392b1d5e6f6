/*
 * Coroutine body that clears the selection of the frequency radio group in a SettingsBinding.
 * apply uses create to build a fresh instance bound to the given continuation, then runs
 * invokeSuspend once with Unit. The body never suspends, so the work finishes within that call and
 * Unit is returned.
 */
package app.dialog;

import android.widget.RadioGroup;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.ViewUtils;

import app.binding.SettingsBinding;

import app.functions.BinaryFunction;

import app.notification.continuation.LambdaCoroutine;

public final class ClearRadioGroupCoroutine extends LambdaCoroutine implements BinaryFunction {
    public final SettingsBinding binding3;

    public ClearRadioGroupCoroutine(SettingsBinding settingsBinding, Continuation continuation2) {
        super(continuation2);
        this.binding3 = settingsBinding;
    }

    /**
     * Carries the same binding into the new instance; the value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new ClearRadioGroupCoroutine(this.binding3, continuation2);
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        ClearRadioGroupCoroutine clearRadioGroupCoroutine = (ClearRadioGroupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearRadioGroupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        ((RadioGroup) this.binding3.radioGroupFrequency).clearCheck();
        return Unit.INSTANCE;
    }
}
