/*
 * Zero-argument actions run against a SymptomSummaryActivity and used as dialog callbacks. b calls
 * runAction for every label and returns Unit, so the switch in runAction alone decides the effect.
 * Labels 0 and 3 open the date picker, and 1 deletes the selected symptom. Label 2 marks the
 * update button disabled and closes the screen, and any other label undoes a date change.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.models.SymptomModel;
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity;

import kotlin.Unit;

import app.binding.SymptomSummaryBinding;

public final class SymptomSummaryActionLambda extends g8.i_2 implements app.functions.a_2 {
    public final int label;
    public final SymptomSummaryActivity receiver;

    public SymptomSummaryActionLambda(SymptomSummaryActivity symptomSummaryActivity, int i) {
        super(0);
        label = i;
        this.receiver = symptomSummaryActivity;
    }

    public final void runAction() {
        switch (label) {
            case 0:
                int mode = SymptomSummaryActivity.defaultMode;
                this.receiver.showDatePicker();
                return;
            case 1:
                SymptomModel symptomModel = this.receiver.selectedSymptom;
                // With no selected symptom, nothing is deleted.
                if (symptomModel != null) {
                    SymptomContainer.INSTANCE.deleteSymptom(symptomModel);
                    return;
                }
                return;
            case 2:
                // The flag is set on the shared SymptomContainer before finishing, so it stays set
                // for whatever code reads it next.
                SymptomContainer.INSTANCE.setShouldDisableUpdateButton(true);
                this.receiver.finish();
                return;
            case 3:
                int mode2 = SymptomSummaryActivity.defaultMode;
                this.receiver.showDatePicker();
                return;
            default:
                // Puts back the date text saved in originalDateText, then both records the update
                // button as disabled and disables it on screen.
                SymptomSummaryActivity symptomSummaryActivity = this.receiver;
                SymptomSummaryBinding symptomSummaryBinding = symptomSummaryActivity.binding;
                if (symptomSummaryBinding != null) {
                    symptomSummaryBinding.tvSymptomDate.setText(symptomSummaryActivity.originalDateText);
                    SymptomContainer.INSTANCE.setShouldDisableUpdateButton(true);
                    this.receiver.disableUpdateButton();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
