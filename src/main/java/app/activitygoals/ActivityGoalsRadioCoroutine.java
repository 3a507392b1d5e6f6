/*
 * Sets the frequency radio group of an ActivityGoalsBottomSheet to the option chosen by step when
 * the coroutine body runs. create makes a fresh instance with the same step and host for a new
 * completion. h builds that instance and runs invokeSuspend with Unit straight away. The body
 * never suspends and returns Unit whatever the step.
 */
package app.activitygoals;

import kotlin.jvm.internal.Intrinsics;
import android.widget.RadioGroup;

import com.incyte.voicesofmpn.R;

import app.binding.ActivitiesBinding;

import app.notification.continuation.LambdaCoroutine;
import app.util.ViewUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ActivityGoalsRadioCoroutine extends LambdaCoroutine implements f8.c_2 {

    public final ActivityGoalsBottomSheet host;
    /**
     * Picks the radio option: 0 not set, 1 weekly, 2 monthly, 3 yearly.
     */
    public final int step;

    public ActivityGoalsRadioCoroutine(int step, ActivityGoalsBottomSheet host, Continuation completion) {
        super(completion);
        this.step = step;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActivityGoalsRadioCoroutine(this.step, this.host, completion);
    }

    @Override
    public final Object h(Object value, Object completion) {
        // value must be a CoroutineScope and completion a Continuation, or the casts throw
        // ClassCastException.
        ActivityGoalsRadioCoroutine it = (ActivityGoalsRadioCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded and Unit is returned in its place.
        it.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        ActivityGoalsBottomSheet host = this.host;
        // A step outside 0 to 3 leaves the radio group unchanged.
        switch (this.step) {
            case 0:
                ActivitiesBinding binding = host.binding;
                // Throws NullPointerException if the host's binding is null when the body runs, so
                // the sheet's view must exist at that point.
                Intrinsics.checkNotNull(binding);
                ((RadioGroup) binding.h).check(R.id.rbNotSet);
                break;
            case 1:
                ActivitiesBinding binding2 = host.binding;
                Intrinsics.checkNotNull(binding2);
                ((RadioGroup) binding2.h).check(R.id.rbWeekly);
                break;
            case 2:
                ActivitiesBinding binding3 = host.binding;
                Intrinsics.checkNotNull(binding3);
                ((RadioGroup) binding3.h).check(R.id.rbMonthly);
                break;
            case 3:
                ActivitiesBinding binding4 = host.binding;
                Intrinsics.checkNotNull(binding4);
                ((RadioGroup) binding4.h).check(R.id.rbYearly);
                break;
        }
        return Unit.INSTANCE;
    }
}
