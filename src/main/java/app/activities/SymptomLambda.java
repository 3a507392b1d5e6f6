/*
 * Wraps two one-argument callbacks chosen by label. Label 0 applies a symptom picked in the filter
 * sheet to the all-symptoms screen. Label 1 forwards a value to an Observer only while its
 * PendingLiveData is marked pending. m returns Unit for every label.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.models.UserSymptom;
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;

import kotlin.Unit;

import app.binding.AllSymptomBinding;

import app.ui.PendingLiveData;

public final class SymptomLambda extends g8.i_2 implements f8.b_2 {
    /**
     * receiver and receiverInternal are cast by label: for 0 they are an AllSymptomActivity and a
     * SymptomFilterSheet, for 1 a PendingLiveData and an Observer.
     */
    public final int label;
    public final Object receiver;
    public final Object receiverInternal;

    public SymptomLambda(int label, Object receiver, Object receiverInternal) {
        super(1);
        this.label = label;
        this.receiver = receiver;
        this.receiverInternal = receiverInternal;
    }

    // Each label selects one of the lambda bodies held by this class: 0 the symptom filter's choice
    // on the all-symptoms screen, 1 PendingLiveData's one-time delivery. The class also held
    // Kotlin reflection's and kotlinx-coroutines' lambdas (labels 2 and up), which nothing in the
    // app constructs; they were dropped.
    @Override
    public final Object m(Object input) {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (label) {
            case 0:
                {
                    UserSymptom userSymptom = (UserSymptom) input;
                    Intrinsics.checkNotNullParameter(userSymptom, "userSymptom");
                    // The graph data is reordered around the picked symptom's id before the list
                    // and the button text are refreshed.
                    SymptomContainer.INSTANCE.sortSymptomGraphData(((AllSymptomActivity) receiver).graphData, userSymptom.getSymptomId(), "mpn.allActivities");
                    ((AllSymptomActivity) receiver).selectedSymptom = userSymptom;
                    // The list keeps the chosen symptom's rows only.
                    ((AllSymptomActivity) receiver).showSymptoms(((AllSymptomActivity) receiver).symptomRows);
                    // A symptom id of 0 puts the generic select-symptom text on the button instead
                    // of a symptom name.
                    if (userSymptom.getSymptomId() != 0) {
                        AllSymptomBinding accountDialogBinding = ((AllSymptomActivity) receiver).binding;
                        if (accountDialogBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) accountDialogBinding.btnSeeMore).setText(userSymptom.getSymptomName());
                    } else {
                        AllSymptomBinding accountDialogBinding2 = ((AllSymptomActivity) receiver).binding;
                        if (accountDialogBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) accountDialogBinding2.btnSeeMore).setText(((SymptomFilterSheet) receiverInternal).getString(R.string.select_symptom));
                    }
                    return unit;
                }
            case 1:
                // compareAndSet tests and clears the flag in one atomic step, so a pending value
                // reaches the observer at most once, even when several calls race. When the flag
                // is already false, the value is dropped.
                if (((PendingLiveData) receiver).pending.compareAndSet(true, false)) {
                    ((Observer) receiverInternal).onChanged(input);
                }
                return unit;
            // Labels other than 0 and 1 do nothing.
            default:
                return unit;
        }
    }
}
