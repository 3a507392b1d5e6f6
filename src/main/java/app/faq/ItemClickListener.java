/*
 * Click listener whose kind picks one of two behaviours for a target object and a position
 * captured at construction. Kind 0 looks up the FAQ at that position in a FaqAdapter and passes
 * its question and answer to the adapter's onFaqClick callback. Any other kind treats the target
 * as a symptom summary activity: when a symptom is selected it builds a new symptom record from
 * that symptom and the date shown on screen, removes the container's selected symptom first if the
 * container says to, and then creates the new record.
 */
package app.faq;

import android.view.View;

import app.binding.SymptomSummaryBinding;

import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.models.FAQsMainModel;
import com.zalrarix.incyte.models.SymptomModel;
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FaqAdapter adapter = (FaqAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // onFaqClick is read at tap time, so a callback assigned after binding still takes
                // effect, and a null callback makes the tap do nothing.
                Function2 onFaqClick = ((FaqAdapter) adapter).onFaqClick;
                if (onFaqClick != null) {
                    List items = ((FaqAdapter) adapter).items;
                    int index = position;
                    onFaqClick.invoke(((FAQsMainModel) items.get(index)).getQuestion(), ((FAQsMainModel) items.get(index)).getAnswer());
                    return;
                }
                return;
            }
            default: {
                SymptomSummaryActivity activity = (SymptomSummaryActivity) target;
                int index = position;
                int i = SymptomSummaryActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SymptomModel symptomModel = activity.selectedSymptom;
                // With no selected symptom nothing is built or saved.
                if (symptomModel != null) {
                    SymptomSummaryBinding symptomSummaryBinding = activity.binding;
                    if (symptomSummaryBinding == null) {
                        // This call always throws, so the throw after it is never reached and only
                        // ends the branch.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The captured position becomes the new record's first argument and the
                        // on-screen date is converted by toIsoDate; symptoms and activities come
                        // from the selected symptom, and the last two arguments are null.
                        symptomModel = new SymptomModel(index, activity.toIsoDate(symptomSummaryBinding.tvSymptomDate.getText().toString()), symptomModel.getUserSymptoms(), symptomModel.getUserActivities(), null, null);
                        SymptomContainer symptomContainer = SymptomContainer.INSTANCE;
                        // When the container is flagged for deletion, its selected symptom is
                        // removed before the new record is created, so the new record takes that
                        // one's place instead of being added alongside it.
                        if (symptomContainer.getShouldDeleteSymptom()) {
                            SymptomModel selectedSymptomInContainer = symptomContainer.getSelectedSymptomInContainer();
                            if (selectedSymptomInContainer != null) {
                                symptomContainer.deleteSymptom(selectedSymptomInContainer);
                            }
                        }
                        symptomContainer.createSymptom(symptomModel);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
