/*
 * Handles a tap on one of three severity choices for a symptom. It marks the tapped view as
 * selected and clears the other two, then reports the symptom's id and a severity value to the
 * adapter's clickHandler, if one is set. The values 1, 2 and 3 are the same ones that
 * SymptomAdapter.applySeverity maps to the mild, moderate and severe styles.
 */
package activities;

import android.view.View;

import com.zalrarix.incyte.models.UserSymptom;

import app.binding.ElvoTorBinding;
import app.functions.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;

public final class SymptomRatingClickListener implements View.OnClickListener {
    /**
     * Picks the view to select and the value to report: 0 selects b and reports 1, 1 selects c and
     * reports 2, and any other value selects d and reports 3.
     */
    public final int variant;
    public final SeverityAdapter adapter;
    public final ElvoTorBinding binding;
    public final UserSymptom userSymptom;

    public SymptomRatingClickListener(SeverityAdapter adapter, ElvoTorBinding elvoTorBinding, UserSymptom userSymptom, int i) {
        this.variant = i;
        this.adapter = adapter;
        this.binding = elvoTorBinding;
        this.userSymptom = userSymptom;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
                Intrinsics.checkNotNullParameter(this.userSymptom, "$userSymptom");
                // Selection is updated before the handler is looked up, so exactly one of b, c and
                // d is selected even when no handler is attached.
                this.binding.b.setSelected(true);
                this.binding.c.setSelected(false);
                this.binding.d.setSelected(false);
                // clickHandler is read at click time, not at construction, so a handler set on the
                // adapter after this listener was created is still used.
                BinaryFunction binaryFunction = this.adapter.clickHandler;
                // With no handler set, the click only changes which view is selected; no value is
                // reported.
                if (binaryFunction != null) {
                    binaryFunction.apply(this.userSymptom.getSymptomId(), 1);
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
                Intrinsics.checkNotNullParameter(this.userSymptom, "$userSymptom");
                this.binding.b.setSelected(false);
                this.binding.c.setSelected(true);
                this.binding.d.setSelected(false);
                BinaryFunction binaryFunction2 = this.adapter.clickHandler;
                if (binaryFunction2 != null) {
                    binaryFunction2.apply(this.userSymptom.getSymptomId(), 2);
                    break;
                }
                break;
            // Covers every variant other than 0 and 1, such as 2 or -1, and always reports 3.
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
                Intrinsics.checkNotNullParameter(this.userSymptom, "$userSymptom");
                this.binding.b.setSelected(false);
                this.binding.c.setSelected(false);
                this.binding.d.setSelected(true);
                BinaryFunction binaryFunction3 = this.adapter.clickHandler;
                if (binaryFunction3 != null) {
                    binaryFunction3.apply(this.userSymptom.getSymptomId(), 3);
                    break;
                }
                break;
        }
    }
}
