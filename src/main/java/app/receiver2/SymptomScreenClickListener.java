/*
 * Click handler for the symptom screen. Mode 0 opens the date picker. Any other mode finishes the
 * activity when the screen is not editing an existing entry and the date view still shows the
 * symptom_date string.
 */
package app.receiver2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;


public final class SymptomScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final SymptomFragment owner;

    public SymptomScreenClickListener(SymptomFragment symptomFragment, int mode) {
        this.mode = mode;
        this.owner = symptomFragment;
    }

    @Override
    public final void onClick(View view) {
        SymptomFragment symptomFragment = this.owner;
        switch (this.mode) {
            case 0:
                symptomFragment.showDatePicker();
                return;
            default:
                // Closes the screen when no date has been picked yet.
                if (!symptomFragment.getViewModel().isSymptomEdit) {
                    if (Intrinsics.areEqual(((MaterialTextView) symptomFragment.binding.getTvSymptomDate()).getText(),
                            symptomFragment.getString(R.string.symptom_date))) {
                        symptomFragment.requireActivity().finish();
                    }
                }
                return;
        }
    }
}
