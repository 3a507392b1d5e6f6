/*
 * Handles clicks on the symptom summary screen, with label choosing the button. 0 opens the date
 * picker and 1 asks to confirm deletion. 2 leaves the screen, and 3 or any other value reopens
 * CreateSymptomsActivity to edit either the symptoms or the activities. Confirmations go through
 * ViewUtils.showAlertDialog with a SymptomSummaryActionLambda as the confirm action, so that
 * lambda's label decides what confirming does. The shared SymptomContainer flag
 * shouldDisableUpdateButton links these clicks with those lambdas.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity;
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity;


import app.util.ViewUtils;

import app.dialog2.LaunchSource;

public final class SymptomSummaryClickListener implements View.OnClickListener {
    public final int label;
    public final SymptomSummaryActivity receiver;

    public SymptomSummaryClickListener(SymptomSummaryActivity symptomSummaryActivity, int i) {
        this.label = i;
        this.receiver = symptomSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.label) {
            case 0:
                int mode = SymptomSummaryActivity.defaultMode;
                Intrinsics.checkNotNullParameter(this.receiver, "this$0");
                this.receiver.showDatePicker();
                return;
            case 1:
                int mode2 = SymptomSummaryActivity.defaultMode;
                Intrinsics.checkNotNullParameter(this.receiver, "this$0");
                String string = this.receiver.getResources().getString(R.string.delete_symptom_message);
                String string2 = this.receiver.getResources().getString(R.string.delete_action);
                String string3 = this.receiver.getResources().getString(R.string.keep_editing);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_symptom_message)");
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_action)");
                // The label-1 lambda deletes the selected symptom only after the user confirms in
                // this dialog.
                ViewUtils.showAlertDialog(this.receiver, string, string2, string3, new SymptomSummaryActionLambda(this.receiver, 1), 1);
                return;
            case 2:
                int mode3 = SymptomSummaryActivity.defaultMode;
                Intrinsics.checkNotNullParameter(this.receiver, "this$0");
                // In edit mode with the update button flagged disabled, the screen closes at once.
                // Otherwise a discard dialog asks first, and its confirm action (label 2) sets the
                // flag and finishes.
                if (SymptomContainer.INSTANCE.getShouldDisableUpdateButton() && this.receiver.isEditMode()) {
                    this.receiver.finish();
                    return;
                }
                String string4 = this.receiver.getString(R.string.discard_symptom_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.discard_symptom_dialog_title)");
                String string5 = this.receiver.getString(R.string.discard_symptom_dialog_description);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.disca…mptom_dialog_description)");
                String string6 = this.receiver.getString(R.string.discard);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.discard)");
                ViewUtils.showAlertDialog(this.receiver, string4, string5, string6, new SymptomSummaryActionLambda(this.receiver, 2), this.receiver.getString(R.string.keep_editing), null, null, null, false, 964);
                return;
            case 3:
                int mode4 = SymptomSummaryActivity.defaultMode;
                Intrinsics.checkNotNullParameter(this.receiver, "this$0");
                // The edit flow receives the current edit mode, the selected symptom and
                // isSymptomEdit, so that screen opens for changing symptoms; launchedFromKey
                // records the summary screen as the caller.
                Intent intent = new Intent(this.receiver, CreateSymptomsActivity.class);
                intent.putExtra("isEditFlow", this.receiver.isEditMode());
                intent.putExtra("selectedSymptom", this.receiver.selectedSymptom);
                intent.putExtra("isSymptomEdit", true);
                intent.putExtra("launchedFromKey", LaunchSource.CREATE_SYMPTOM_FROM_SYMPTOM_SUMMERY.getLaunchPath());
                this.receiver.startActivity(intent);
                // Clearing the flag means a later label-2 click in edit mode shows the discard
                // dialog instead of closing at once.
                SymptomContainer.INSTANCE.setShouldDisableUpdateButton(false);
                this.receiver.finish();
                return;
            // Any other label does the same as 3 but sends isActivityEdit, so the flow opens for
            // changing activities.
            default:
                int mode5 = SymptomSummaryActivity.defaultMode;
                Intrinsics.checkNotNullParameter(this.receiver, "this$0");
                Intent intent2 = new Intent(this.receiver, CreateSymptomsActivity.class);
                intent2.putExtra("isEditFlow", this.receiver.isEditMode());
                intent2.putExtra("selectedSymptom", this.receiver.selectedSymptom);
                intent2.putExtra("isActivityEdit", true);
                intent2.putExtra("launchedFromKey", LaunchSource.CREATE_SYMPTOM_FROM_SYMPTOM_SUMMERY.getLaunchPath());
                this.receiver.startActivity(intent2);
                SymptomContainer.INSTANCE.setShouldDisableUpdateButton(false);
                this.receiver.finish();
                return;
        }
    }
}
