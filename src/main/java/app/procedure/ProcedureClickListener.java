/*
 * Handles clicks on the create-or-edit procedure screen, with the mode fixed at construction
 * choosing the button. Mode 0 validates the date and submits the procedure, mode 1 restores the
 * saved date or closes the screen, mode 2 clears the form, and any other mode leaves the screen,
 * asking first when hasChanges is set. Each mode reads the activity's fields at click time, and a
 * null binding throws UninitializedPropertyAccessException. The procedure type that is sent or
 * shown comes from the edited procedure in edit mode and otherwise from UserContainer's user
 * details.
 */
package app.procedure;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.models.CreateProcedurePRQ;
import com.zalrarix.incyte.models.ProcedureModel;
import com.zalrarix.incyte.models.UserDetailsModel;
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity;

import databinding.FactOrFictionBinding;

import java.util.Arrays;

import app.util.ViewUtils;


public final class ProcedureClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateOrEditProcedureActivity activity;

    public ProcedureClickListener(CreateOrEditProcedureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Used when neither a procedure nor user details supply a type
        int missingType = -1;
        String procedureTypeLabel;
        CreateOrEditProcedureActivity createOrEditProcedureActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int marker = CreateOrEditProcedureActivity.initMarker;
                Intrinsics.checkNotNullParameter(createOrEditProcedureActivity, "this$0");
                FactOrFictionBinding factOrFictionBinding = createOrEditProcedureActivity.binding;
                if (factOrFictionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A positive result from b_2.c on the date input starts the submit. The input text
                // is converted by the activity's formatDate before it goes into the request.
                if (androidx.activity.b_2.c((TextInputEditText) factOrFictionBinding.confirmLayoutOrDateInput) > 0) {
                    FactOrFictionBinding factOrFictionBinding2 = createOrEditProcedureActivity.binding;
                    if (factOrFictionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String formatDate = createOrEditProcedureActivity.formatDate(String.valueOf(((TextInputEditText) factOrFictionBinding2.confirmLayoutOrDateInput).getText()));
                    // ViewUtils.setVisibility runs on the anchor view, when present, for both
                    // create and edit submits.
                    View view2 = createOrEditProcedureActivity.anchorView;
                    if (view2 != null) {
                        ViewUtils.setVisibility(view2, 0);
                    }
                    if (createOrEditProcedureActivity.editMode) {
                        View view3 = createOrEditProcedureActivity.anchorView;
                        if (view3 != null) {
                            ViewUtils.setVisibility(view3, 0);
                        }
                        // Only the edit path sets saving and calls showLoading before submitting.
                        // A create submit goes straight to submitProcedure.
                        createOrEditProcedureActivity.saving = true;
                        createOrEditProcedureActivity.showLoading();
                        ProcedureModel procedureModel = createOrEditProcedureActivity.procedure;
                        // In edit mode the type comes from the loaded procedure. With none loaded,
                        // missingType is sent, giving CreateProcedurePRQ(formattedDate, -1).
                        createOrEditProcedureActivity.submitProcedure(new CreateProcedurePRQ(formatDate, procedureModel != null ? procedureModel.getProcedureType() : missingType));
                        return;
                    }
                    // Creating uses the getElvoTor value of the stored user details and falls back
                    // to -1 when UserContainer holds none.
                    UserDetailsModel userDetails = UserContainer.INSTANCE.getUserDetails();
                    createOrEditProcedureActivity.submitProcedure(new CreateProcedurePRQ(formatDate, userDetails != null ? userDetails.getElvoTor() : missingType));
                    return;
                }
                FactOrFictionBinding factOrFictionBinding3 = createOrEditProcedureActivity.binding;
                if (factOrFictionBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only a result of exactly 0 sets the date-selection error on
                // newPasswordOrDateLayout. A negative result falls through and does nothing.
                if (androidx.activity.b_2.c((TextInputEditText) factOrFictionBinding3.confirmLayoutOrDateInput) == 0) {
                    ((TextInputLayout) factOrFictionBinding3.newPasswordOrDateLayout).setError(createOrEditProcedureActivity.getString(R.string.date_selection_validation));
                    return;
                }
                return;
            }
            case 1: {
                int marker = CreateOrEditProcedureActivity.initMarker;
                Intrinsics.checkNotNullParameter(createOrEditProcedureActivity, "this$0");
                // Follows the same rule as mode 2 of ProcedureAction: a non-empty dateText is put
                // back into the date input and the screen stays open, while null or "" finishes
                // the activity.
                String str = createOrEditProcedureActivity.dateText;
                if (str != null && str.length() > 0) {
                    FactOrFictionBinding factOrFictionBinding4 = createOrEditProcedureActivity.binding;
                    if (factOrFictionBinding4 != null) {
                        ((TextInputEditText) factOrFictionBinding4.confirmLayoutOrDateInput).setText(createOrEditProcedureActivity.dateText);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                createOrEditProcedureActivity.finish();
                return;
            }
            case 2: {
                int marker = CreateOrEditProcedureActivity.initMarker;
                Intrinsics.checkNotNullParameter(createOrEditProcedureActivity, "this$0");
                // This mode only calls clearForm.
                createOrEditProcedureActivity.clearForm();
                return;
            }
            default: {
                int marker = CreateOrEditProcedureActivity.initMarker;
                Intrinsics.checkNotNullParameter(createOrEditProcedureActivity, "this$0");
                // The label for the discard message is built before hasChanges is checked, even
                // when the screen then simply finishes.
                if (createOrEditProcedureActivity.editMode) {
                    ProcedureModel procedureModel3 = createOrEditProcedureActivity.procedure;
                    procedureTypeLabel = String.valueOf(procedureModel3 != null ? ViewUtils.procedureTypeLabel(createOrEditProcedureActivity, procedureModel3.getProcedureType()) : null);
                } else {
                    UserDetailsModel userDetails2 = UserContainer.INSTANCE.getUserDetails();
                    // Outside edit mode the label comes from ViewUtils.procedureTypeLabel with the
                    // user's getElvoTor value, or with -1 when no user details are stored.
                    procedureTypeLabel = ViewUtils.procedureTypeLabel(createOrEditProcedureActivity, userDetails2 != null ? userDetails2.getElvoTor() : missingType);
                }
                if (createOrEditProcedureActivity.hasChanges) {
                    String string2 = createOrEditProcedureActivity.getString(R.string.discard_procedure);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.discard_procedure)");
                    String string3 = createOrEditProcedureActivity.getString(R.string.discard_procedure_message);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.discard_procedure_message)");
                    // The discard message template is filled with the label as its single
                    // argument; for example, a template holding one %s gets the procedure type
                    // label in that place.
                    String format = String.format(string3, Arrays.copyOf(new Object[]{procedureTypeLabel}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    String string4 = createOrEditProcedureActivity.getString(R.string.discard);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.discard)");
                    // Confirming discard runs a mode-3 ProcedureAction, which finishes the
                    // activity, so leaving with hasChanges set goes through this dialog.
                    ViewUtils.showAlertDialog(createOrEditProcedureActivity, string2, format, string4, new ProcedureAction(createOrEditProcedureActivity, 3), createOrEditProcedureActivity.getString(R.string.keep_editing), null, null, null, true, 452);
                    return;
                }
                // Without changes the screen closes at once, with no dialog.
                createOrEditProcedureActivity.finish();
                return;
            }
        }
    }
}
