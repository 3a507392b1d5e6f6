package app.meditation;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.w_2;

import va.s_2;

import w7.n_2;
import kotlin.Unit;

/**
 * Checks the radio option whose view id equals optionId and records it as the sheet's selection.
 */
public final class SelectOptionCoroutine extends b8.g_2 implements f8.c_2 {
    public final MeditationBottomSheet sheet;
    public final int optionId;

    public SelectOptionCoroutine(MeditationBottomSheet meditationBottomSheet, int optionId, z7.e_2 continuation) {
        super(continuation);
        this.sheet = meditationBottomSheet;
        this.optionId = optionId;
    }

    public final z7.e_2 a(Object value, z7.e_2 continuation) {
        return new SelectOptionCoroutine(this.sheet, this.optionId, continuation);
    }

    public final Object h(Object scope, Object continuation) {
        SelectOptionCoroutine selectOptionCoroutine = (SelectOptionCoroutine) a((s_2) scope, (z7.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        selectOptionCoroutine.i(unit);
        return unit;
    }

    /**
     * Contains no suspension point, so all the work runs in a single pass.
     */
    public final Object i(Object result) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        s3.b_2.k1(result);
        MeditationBottomSheet meditationBottomSheet = this.sheet;
        w_2 binding = meditationBottomSheet.binding;
        n_2.x(binding);
        RadioGroup radioGroup = (RadioGroup) binding.e;
        n_2.z(radioGroup, "binding.meditationOptions");
        int childCount = radioGroup.getChildCount();
        // An empty group, or one with no matching child, leaves both the checked option and
        // selectedOptionId unchanged.
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View childAt = radioGroup.getChildAt(index);
                n_2.z(childAt, "getChildAt(index)");
                int id = childAt.getId();
                int optionId = this.optionId;
                // Scanning continues after a match. With duplicate ids, the last matching child
                // ends up checked.
                if (id == optionId) {
                    w_2 currentBinding = meditationBottomSheet.binding;
                    n_2.x(currentBinding);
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
