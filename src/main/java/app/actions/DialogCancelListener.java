/*
 * Handles a cancelled picker dialog for several screens. caseId picks the branch and decides how
 * target is cast. Depending on the screen, cancelling either marks a blank date field with an
 * error, restores the previously chosen date text, or finishes the host screen when nothing was
 * chosen yet. The symptom branch closes the screen only under the conditions in its own comment.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity;

import app.binding.AppointmentFormBinding;
import app.binding.CreateIxsaVikBinding;
import app.binding.SignupBinding;
import app.receiver2.SymptomFragment;
import databinding.FactOrFictionBinding;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int caseId;
    /**
     * The type of target must match caseId: 0 needs CreateOrEditAppointmentActivity, 1 needs
     * CreateIxsaVikActivity, 2 needs CreateOrEditProcedureActivity, and any other value needs
     * SymptomFragment. A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public DialogCancelListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Object source = target;
        int selectedCase = caseId;
        switch(selectedCase) {
            case 0:
                CreateOrEditAppointmentActivity activity = (CreateOrEditAppointmentActivity) source;
                int appointmentFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppointmentFormBinding appointmentFormBinding = activity.binding;
                if(appointmentFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The date error appears only when the field is blank or whitespace-only. A
                // previously chosen date stays valid after a cancel.
                if (kotlin.text.StringsKt.isBlank(String.valueOf(appointmentFormBinding.etDate.getText()))) {
                    AppointmentFormBinding currentBinding = activity.binding;
                    if(currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String dateError = activity.getString(R.string.date_selection_validation);
                    currentBinding.tilDate.setError(dateError);
                    return;
                }
                return;
            case 1:
                CreateIxsaVikActivity ixsaVikActivity = (CreateIxsaVikActivity) source;
                int ixsaVikFlag = CreateIxsaVikActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(ixsaVikActivity, "this$0");
                // A non-empty lastSelection is written back into etDate, putting the field back to
                // the last confirmed value.
                if (ixsaVikActivity.lastSelection.length() > 0) {
                    CreateIxsaVikBinding createIxsaVikBinding = ixsaVikActivity.binding;
                    if(createIxsaVikBinding != null) {
                        createIxsaVikBinding.etDate.setText(ixsaVikActivity.lastSelection);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // With no earlier selection, the screen has no date to fall back on, so the
                // activity closes instead.
                ixsaVikActivity.finish();
                return;
            case 2:
                CreateOrEditProcedureActivity procedureActivity = (CreateOrEditProcedureActivity) source;
                int procedureFlag = CreateOrEditProcedureActivity.initMarker;
                Intrinsics.checkNotNullParameter(procedureActivity, "this$0");
                String lastSelection = procedureActivity.dateText;
                // dateText may be null here, and both null and empty count as having no selection.
                if ((lastSelection != null && lastSelection.length() > 0) == true) {
                    FactOrFictionBinding factOrFictionBinding = procedureActivity.binding;
                    if(factOrFictionBinding != null) {
                        ((TextInputEditText) factOrFictionBinding.inputField).setText(procedureActivity.dateText);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // As in case 1, cancelling before any date was ever chosen closes the procedure
                // screen.
                procedureActivity.finish();
                return;
            default:
                SymptomFragment symptomFragment = (SymptomFragment) source;
                int symptomFlag = SymptomFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(symptomFragment, "this$0");
                // The host activity finishes only for a new entry (not isSymptomEdit) whose date text
                // matches R.string.symptom_date under Intrinsics.areEqual. Otherwise cancelling does nothing.
                if (!symptomFragment.getViewModel().isSymptomEdit) {
                    SignupBinding signupBinding = symptomFragment.binding;
                    // checkNotNull throws if the fragment's binding is null at the moment of
                    // cancelling.
                    Intrinsics.checkNotNull(signupBinding);
                    if (Intrinsics.areEqual(((MaterialTextView) signupBinding.getTvSymptomDate()).getText(), symptomFragment.getString(R.string.symptom_date))) {
                        symptomFragment.requireActivity().finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
