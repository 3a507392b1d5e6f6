/*
 * Coroutine body that checks one option in MeditationBottomSheet's radio group and records it as
 * the sheet's selected option. create copies the sheet and option id into a new instance for each
 * start, h builds such an instance and runs invokeSuspend at once, and invokeSuspend walks the
 * group's children. The sheet's binding must be set when it runs.
 */
package app.meditation;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.w_2;

import app.notification.continuation.LambdaCoroutine;
import app.util.ViewUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class SelectOptionCoroutine extends LambdaCoroutine implements f8.c_2 {
    public final MeditationBottomSheet sheet;
    public final int optionId;

    public SelectOptionCoroutine(MeditationBottomSheet meditationBottomSheet, int optionId, Continuation continuation) {
        super(continuation);
        this.sheet = meditationBottomSheet;
        this.optionId = optionId;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new SelectOptionCoroutine(this.sheet, this.optionId, continuation);
    }

    public final Object h(Object scope, Object continuation) {
        // The body runs to completion inside invokeSuspend, so h returns Unit without waiting on
        // anything.
        SelectOptionCoroutine selectOptionCoroutine = (SelectOptionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectOptionCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        MeditationBottomSheet meditationBottomSheet = this.sheet;
        w_2 binding = meditationBottomSheet.binding;
        Intrinsics.checkNotNull(binding);
        RadioGroup radioGroup = (RadioGroup) binding.e;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.meditationOptions");
        // With no children the loop is skipped and nothing changes. The loop does not stop at a
        // match, so every child is compared; e.g. with child ids 10, 20 and 30 and optionId 20,
        // only index 1 is checked and selectedOptionId becomes 20. If no id matches,
        // selectedOptionId keeps its previous value.
        int childCount = radioGroup.getChildCount();
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View childAt = radioGroup.getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
                int id = childAt.getId();
                int optionId = this.optionId;
                if (id == optionId) {
                    w_2 currentBinding = meditationBottomSheet.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((RadioGroup) currentBinding.e).check(childAt.getId());
                    meditationBottomSheet.selectedOptionId = optionId;
                }
                if (next >= childCount) {
                    break;
                }
                index = next;
            }
        }
        return Unit.INSTANCE;
    }
}
