/*
 * Handles clicks on the appointment form's controls, with one listener instance per control;
 * actionId picks the branch. The branches act through fields and methods of the shared
 * CreateOrEditAppointmentActivity, such as its placesLauncher, binding, hasUnsavedChanges and
 * showDiscardDialog. The delete and discard dialogs hand their confirm action to an
 * ActivityActionCallback, so the actual delete or finish runs later, only when the user confirms.
 */
package app.actions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

import app.binding.AppointmentFormBinding;
import app.util.ViewUtils;

import java.util.List;

/**
 * actionId 0 opens place autocomplete. Actions 1 and 2 ask before discarding unsaved changes, and
 * close the form when there are none. Action 3 confirms deletion, 4 clears the type error and 5 shows
 * the discard dialog. Any other value flags an empty date.
 */
public final class AppointmentActionClickListener implements View.OnClickListener {

    /**
     * actionId is fixed at construction. AppointmentFormClickListener creates one with 6 for the
     * date picker's negative button, and 6 lands in the default branch.
     */
    public final int actionId;
    public final CreateOrEditAppointmentActivity activity;

    public AppointmentActionClickListener(CreateOrEditAppointmentActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                int placesFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only ID, NAME and LAT_LNG are requested from the place. Any other Place field
                // stays unset on the returned result.
                List placeFields = CollectionsKt.listOf(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG});
                Autocomplete.IntentBuilder intentBuilder = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields);
                Intent intent = intentBuilder.build(activity);
                // The chosen place comes back through the activity's placesLauncher rather than
                // through this listener.
                activity.placesLauncher.launch(intent);
                return;
            case 1:
                int backFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 1 and 2 behave identically. The form closes at once when hasUnsavedChanges
                // is false. Otherwise only the dialog opens, and its Discard action
                // (ActivityActionCallback case 2) finishes the activity later.
                if (activity.hasUnsavedChanges()) {
                    activity.showDiscardDialog();
                    return;
                }
                activity.finish();
                return;
            case 2:
                int closeFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.hasUnsavedChanges()) {
                    activity.showDiscardDialog();
                    return;
                }
                activity.finish();
                return;
            case 3:
                int deleteFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String message = activity.getResources().getString(R.string.delete_appointment_message);
                String deleteLabel = activity.getResources().getString(R.string.delete_action);
                String keepEditingLabel = activity.getResources().getString(R.string.keep_editing);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_appointment_message)");
                Intrinsics.checkNotNullExpressionValue(deleteLabel, "getString(R.string.delete_action)");
                // Confirming runs ActivityActionCallback case 1, which calls deleteAppointment.
                // Choosing keep editing runs no callback from here.
                ViewUtils.showAlertDialog(activity, message, deleteLabel, keepEditingLabel, new ActivityActionCallback(activity, 1), 1);
                return;
            case 4:
                int typeFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // binding is filled in by the activity. While it is still null, the Intrinsics
                // call throws UninitializedPropertyAccessException, so the following throw null is
                // never reached.
                AppointmentFormBinding appointmentFormBinding = activity.binding;
                if(appointmentFormBinding != null) {
                    appointmentFormBinding.tilAppointmentType.setError(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                int discardFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getResources().getString(R.string.discard_appointment_dialog_title);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…appointment_dialog_title)");
                String description = activity.getResources().getString(R.string.discard_appointment_dialog_description);
                Intrinsics.checkNotNullExpressionValue(description, "resources.getString(R.st…tment_dialog_description)");
                // The Discard button gets ActivityActionCallback case 2, which finishes the
                // activity. The keep-editing label is passed without a callback.
                ViewUtils.showAlertDialog(activity, title, description, activity.getResources().getString(R.string.discard), new ActivityActionCallback(activity, 2), activity.getResources().getString(R.string.keep_editing), null, null, null, true, 452);
                return;
            default:
                // Reached as the date picker's negative-button listener. It sets the date error
                // only when the field is blank or whitespace-only, and leaves any existing text
                // alone.
                int dateFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppointmentFormBinding formBinding = activity.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A date already present in the field means the user cancelled a change rather
                // than an empty pick, so no error is shown.
                if (kotlin.text.StringsKt.isBlank(String.valueOf(formBinding.etDate.getText()))) {
                    String dateError = activity.getString(R.string.date_selection_validation);
                    formBinding.tilDate.setError(dateError);
                    return;
                }
                return;
        }
    }

}
