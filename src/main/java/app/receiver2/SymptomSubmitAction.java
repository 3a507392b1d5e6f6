package app.receiver2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

import kotlin.Unit;

/**
 * Zero-argument action. Modes 0 and 1 both call showDatePicker. Other modes restore the date or
 * finish the activity. DatePickerCallback passes mode 0 as the no-internet retry.
 */
public final class SymptomSubmitAction extends g8.i_2 implements app.functions.a_2 {
    public final int mode;
    public final SymptomFragment fragment;

    public SymptomSubmitAction(SymptomFragment symptomFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = symptomFragment;
    }

    public final void submit() {
        SymptomFragment symptomFragment = this.fragment;
        switch (this.mode) {
            case 0:
                symptomFragment.showDatePicker();
                return;
            case 1:
                symptomFragment.showDatePicker();
                return;
            default:
                // Restores the previously shown date, or closes the screen if there was none.
                if (symptomFragment.dateText.length() != 0
                        && !Intrinsics.areEqual(symptomFragment.dateText, symptomFragment.getString(R.string.symptom_date))) {
                    ((MaterialTextView) symptomFragment.binding.getTvSymptomDate()).setText(symptomFragment.dateText);
                } else {
                    symptomFragment.requireActivity().finish();
                }
                return;
        }
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.submit();
                return unit;
            case 1:
                this.submit();
                return unit;
            default:
                this.submit();
                return unit;
        }
    }
}
