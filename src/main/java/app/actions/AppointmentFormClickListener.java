/*
 * Handles the appointment form's date field, time field and save button, one listener per actionId
 * sharing the form binding and the activity. Choosing a date or time opens a Material picker wired
 * to listeners that fill the field, or flag it as empty on cancel or negative button. Saving
 * checks that date, time and type are filled and that the moment lies in the future. It then
 * converts the local date and time to a UTC timestamp and sends either an edit or a create
 * request. Any field left empty instead gets its own error message.
 */
package app.actions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateFormat;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.appointment.AppointmentContainer;
import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.models.CreateAppointmentPRQ;
import com.zalrarix.incyte.models.EditAppointmentPRQ;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

import app.binding.AppointmentFormBinding;
import app.dialogs.ScreenCallback;
import activityui.ClickHandler;
import app.model.UserCredential;
import app.util.ViewUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class AppointmentFormClickListener implements View.OnClickListener {

    /**
     * Cases 0 (date), 1 (time) and 2 (save) are the click actions. The default branch serves as
     * the time picker's negative-button listener and is created with 3.
     */
    public final int actionId;
    public final AppointmentFormBinding binding;
    public final CreateOrEditAppointmentActivity activity;

    public AppointmentFormClickListener(AppointmentFormBinding binding, CreateOrEditAppointmentActivity activity, int actionId) {
        this.actionId = actionId;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                int pickDateFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Earlier date and time errors are cleared before the picker opens, because a new
                // date can make a past-time error obsolete.
                binding.tilDate.setError(null);
                binding.tilTime.setError(null);
                // Calendar field 2 is MONTH and field 1 is YEAR. The second setTimeInMillis resets
                // the calendar to today, so only the final month assignment shapes timeInMillis.
                long todayMillis = MaterialDatePicker.todayInUtcMilliseconds();
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                instance.setTimeInMillis(todayMillis);
                int dateMissing = 0;
                instance.set(2, 0);
                instance.set(1, 1950);
                instance.setTimeInMillis(todayMillis);
                instance.set(2, Calendar.getInstance().get(2));
                long timeInMillis = instance.getTimeInMillis();
                // DateValidatorPointForward.from(timeInMillis) disables every day before that
                // point in the picker, so a past date can't be chosen.
                constraintsBuilder.setValidator(CompositeDateValidator.allOf(CollectionsKt.mutableListOf(new CalendarConstraints.DateValidator[]{DateValidatorPointForward.from(timeInMillis)})));
                AppointmentFormBinding activityBinding = activity.binding;
                long selection;
                if(activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // dateMissing is set to 1 when the helper's result for the typed date field is 0,
                // which selects the fallback path below.
                if (androidx.activity.b_2.c(activityBinding.etDate) == 0) {
                    dateMissing = 1;
                }
                // The initial selection comes from the typed date if there is one, then from the
                // saved appointment's date, and otherwise from today.
                if (dateMissing == 0) {
                    AppointmentFormBinding currentBinding = activity.binding;
                    if(currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    selection = ViewUtils.dateTextToMillis(String.valueOf(currentBinding.etDate.getText()));
                } else {
                    AppointmentModel appointmentModel = activity.appointment;
                    String appointmentDate = appointmentModel != null ? appointmentModel.getAppointmentDate() : null;
                    // A saved date is used only when it is non-null and non-empty. A blank value
                    // falls through to today.
                    if (appointmentDate != null && appointmentDate.length() != 0) {
                        dateMissing = 0;
                    }
                    if (dateMissing == 0) {
                        AppointmentModel savedAppointment = activity.appointment;
                        // The pattern consumes the full timestamp, but LocalDate keeps only the
                        // date. atStartOfDay in UTC then gives midnight UTC, the form
                        // MaterialDatePicker uses for a selection. Any time on a given day yields
                        // that day's 00:00 UTC. A string that doesn't match the pattern throws
                        // DateTimeParseException here.
                        selection = LocalDate.parse(savedAppointment != null ? savedAppointment.getAppointmentDate() : null, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")).atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli();
                    } else {
                        selection = MaterialDatePicker.todayInUtcMilliseconds();
                    }
                }
                MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
                pickerBuilder.setTitleText(activity.getResources().getString(R.string.select_date));
                pickerBuilder.setSelection(selection);
                pickerBuilder.setCalendarConstraints(constraintsBuilder.build());
                pickerBuilder.setTheme(R.style.Widget_Incyte_DatePicker);
                MaterialDatePicker datePicker = pickerBuilder.build();
                // The confirmed selection goes through DateSelectionListener to a ScreenCallback
                // in mode 3. Cancel uses DialogCancelListener case 0, and the negative button uses
                // AppointmentActionClickListener's default branch. Both of those flag a blank
                // date.
                ScreenCallback screenCallback = new ScreenCallback(activity, 3);
                datePicker.addOnPositiveButtonClickListener(new DateSelectionListener(screenCallback, 0));
                datePicker.addOnCancelListener(new DialogCancelListener(activity, 0));
                datePicker.addOnNegativeButtonClickListener(new AppointmentActionClickListener(activity, 6));
                // show is skipped if the fragment is already attached, so the same picker instance
                // is never added twice.
                if (!datePicker.isAdded()) {
                    datePicker.show(activity.getSupportFragmentManager(), datePicker.getTag());
                }
                return;
            case 1:
                int pickTimeFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                binding.tilTime.setError(null);
                boolean is24HourFormat = DateFormat.is24HourFormat(activity);
                Calendar now = Calendar.getInstance();
                // In the Material time picker, format 1 is the 24-hour clock and 0 the 12-hour
                // clock, chosen to match the device setting.
                MaterialTimePicker.Builder timeBuilder = new MaterialTimePicker.Builder().setTimeFormat(is24HourFormat ? 1 : 0);
                // Field 11 is Calendar.HOUR_OF_DAY (0–23) and field 12 is MINUTE, in the default
                // zone.
                int hour = now.get(11);
                timeBuilder.setHour(hour);
                timeBuilder.setMinute(now.get(12));
                String title = activity.getResources().getString(R.string.select_appointment_time);
                timeBuilder.setTitleText(title);
                MaterialTimePicker timePicker = timeBuilder.build();
                // The positive button goes to ClickHandler with this picker, the binding and the
                // activity. Cancel and the negative button both lead to a blank-time check:
                // TimePickerCancelListener, and this class with actionId 3.
                timePicker.addOnPositiveButtonClickListener(new ClickHandler(timePicker, binding, activity, 1));
                timePicker.addOnCancelListener(new TimePickerCancelListener(binding, activity));
                timePicker.addOnNegativeButtonClickListener(new AppointmentFormClickListener(binding, activity, 3));
                timePicker.show(activity.getSupportFragmentManager(), timePicker.toString());
                return;
            case 2:
                int saveFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // noTime starts at 1 and is cleared only in the fallback validation below. hasDate
                // and hasTime gate the save path.
                int noTime = 1;
                int hasDate = 0;
                TextInputEditText etDate = binding.etDate;
                if (androidx.activity.b_2.c(etDate) > 0) {
                    hasDate = 1;
                }
                // Saving proceeds only if date, time and appointment type are all non-empty. If
                // any of them is empty, control falls through to the per-field validation after
                // this block.
                if (hasDate != 0) {
                    TextInputEditText etTime = binding.etTime;
                    int hasTime = 0;
                    if (androidx.activity.b_2.c(etTime) > 0) {
                        hasTime = 1;
                    }
                    if (hasTime != 0) {
                        CharSequence appointmentType = binding.acAppointmentType.getText();
                        Intrinsics.checkNotNullExpressionValue(appointmentType, "acAppointmentType.text");
                        if (appointmentType.length() > 0) {
                            DateTimeFormatter uiDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault());
                            Intrinsics.checkNotNullExpressionValue(uiDateFormatter, "ofPattern(\n             \u2026                        )");
                            // The date is parsed back from the "EEE, MMM dd, yyyy" text in the
                            // default locale, so the field text must have been written with the
                            // same pattern and locale. Text that doesn't match throws
                            // DateTimeParseException, which is not caught here.
                            LocalDate dateInUi = LocalDate.parse(String.valueOf(etDate.getText()), uiDateFormatter);
                            Intrinsics.checkNotNullExpressionValue(dateInUi, "parse(etDate.text.toStri\u2026 dateFormatterInUiFormat)");
                            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault());
                            Intrinsics.checkNotNullExpressionValue(dateFormatter, "ofPattern(\"yyyy-MM-dd\", Locale.getDefault())");
                            LocalDate date = LocalDate.parse(dateInUi.format(dateFormatter));
                            Intrinsics.checkNotNullExpressionValue(date, "parse(dateInUi.format(dateFormatter))");
                            DateTimeFormatter uiTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault());
                            Intrinsics.checkNotNullExpressionValue(uiTimeFormatter, "ofPattern(\n             \u2026                        )");
                            // "hh:mm a" reads 12-hour text with an AM/PM marker. Formatting with
                            // "HH:mm" and parsing again yields the 24-hour value, so "02:30 PM"
                            // becomes 14:30.
                            LocalTime timeInUi = LocalTime.parse(String.valueOf(etTime.getText()), uiTimeFormatter);
                            Intrinsics.checkNotNullExpressionValue(timeInUi, "parse(etTime.text.toStri\u2026 timeFormatterInUiFormat)");
                            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
                            Intrinsics.checkNotNullExpressionValue(timeFormatter, "ofPattern(\"HH:mm\", Locale.getDefault())");
                            LocalTime time = LocalTime.parse(timeInUi.format(timeFormatter));
                            Intrinsics.checkNotNullExpressionValue(time, "parse(timeInUiFormat.format(timeFormatter))");
                            LocalDateTime dateTime = LocalDateTime.of(date, time);
                            Intrinsics.checkNotNullExpressionValue(dateTime, "of(date, time)");
                            // The 'Z' is a literal, so formattedDate holds the local wall-clock
                            // time with no zone conversion. The UTC conversion happens only below.
                            String formattedDate = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                            Intrinsics.checkNotNullExpressionValue(formattedDate, "formattedDate");
                            // A date and time that isFutureDateTime rejects puts the past-time
                            // error on the time field and stops before any request or loading
                            // view.
                            if (!CreateOrEditAppointmentActivity.isFutureDateTime(formattedDate)) {
                                String pastTimeError = activity.getResources().getString(R.string.time_in_past_error);
                                binding.tilTime.setError(pastTimeError);
                                return;
                            }
                            // The local date-time is read in the system default zone and shifted
                            // to UTC before formatting. With a zone at UTC+2, 14:30 local becomes
                            // 12:30 followed by a literal Z.
                            String utcDate = dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                            Intrinsics.checkNotNullExpressionValue(utcDate, "localDateTimeInUTC.format(pattern)");
                            if (activity.isEditing()) {
                                AppointmentModel editedAppointment = activity.appointment;
                                String appointmentId = editedAppointment != null ? editedAppointment.getAppointmentId() : null;
                                // With no loaded appointment, or no id on it, the edit request
                                // gets an empty id instead of null.
                                EditAppointmentPRQ editAppointmentPRQ = new EditAppointmentPRQ(appointmentId == null ? "" : appointmentId, binding.acAppointmentType.getText().toString(), utcDate, activity.appointmentLocation);
                                // UserCredential is used as a carrier here: username holds the
                                // appointment id and password holds the trimmed notes. If the
                                // notes text is null, String.valueOf stores the string "null".
                                UserCredential userCredential = new UserCredential();
                                AppointmentModel appointmentModel = activity.appointment;
                                userCredential.username = appointmentModel != null ? appointmentModel.getAppointmentId() : null;
                                Editable notes = binding.notesInput.getText();
                                userCredential.password = String.valueOf(notes != null ? kotlin.text.StringsKt.trim(notes) : null);
                                // When online, the local Realm copy is updated before the edit
                                // request is sent. When offline, the no-internet dialog's Retry
                                // sends both. The create branch makes no connectivity check here.
                                if (ViewUtils.isOnline()) {
                                    AppointmentContainer.INSTANCE.editAppointmentInRealm(userCredential);
                                    AppointmentContainer.INSTANCE.editAppointment(editAppointmentPRQ);
                                } else {
                                    // DispatchTask holds both the local update and the edit
                                    // request, so Retry can send them together once the device is
                                    // online.
                                    ViewUtils.showNoInternetDialog(activity, new DispatchTask(activity, userCredential, editAppointmentPRQ, 0));
                                }
                            } else {
                                // Creating goes through the activity's createAppointment with the
                                // same UTC timestamp and location. Notes are not part of the
                                // create request.
                                activity.createAppointment(new CreateAppointmentPRQ(binding.acAppointmentType.getText().toString(), utcDate, activity.appointmentLocation));
                            }
                            // These steps also run after the no-internet dialog opens, so the
                            // toolbar action hides and the loading view shows even though nothing
                            // has been sent yet.
                            MaterialTextView toolbarAction = binding.toolBarActionTextForAppointment;
                            Intrinsics.checkNotNullExpressionValue(toolbarAction, "toolBarActionTextForAppointment");
                            ViewUtils.hideView(toolbarAction);
                            View loadingView = activity.loadingView;
                            if (loadingView != null) {
                                ViewUtils.showView(loadingView, 0);
                                return;
                            }
                            return;
                        }
                    }
                }
                // Validation reads activity.binding rather than the captured binding. Each empty
                // field gets its own error independently, so several errors can appear at once.
                AppointmentFormBinding formBinding = activity.binding;
                if(formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int noDate = 0;
                if (androidx.activity.b_2.c(formBinding.etDate) == 0) {
                    noDate = 1;
                }
                if (noDate != 0) {
                    String dateError = activity.getResources().getString(R.string.date_selection_validation);
                    formBinding.tilDate.setError(dateError);
                }
                if (androidx.activity.b_2.c(formBinding.etTime) != 0) {
                    noTime = 0;
                }
                if (noTime != 0) {
                    String timeError = activity.getResources().getString(R.string.time_selection_validation);
                    formBinding.tilTime.setError(timeError);
                }
                CharSequence typeText = formBinding.acAppointmentType.getText();
                Intrinsics.checkNotNullExpressionValue(typeText, "acAppointmentType.text");
                // A non-empty type means the failure was the date or time, and those errors have
                // already been set above.
                if (typeText.length() != 0) {
                    return;
                }
                String typeError = activity.getResources().getString(R.string.generic_empty_field_selection_validation);
                formBinding.tilAppointmentType.setError(typeError);
                return;
            default:
                // Reached from the time picker's negative button. It flags the time only when the
                // field is blank or whitespace-only, so an existing time is left as it was.
                int validateFlag = CreateOrEditAppointmentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (kotlin.text.StringsKt.isBlank(String.valueOf(binding.etTime.getText()))) {
                    String missingTimeError = activity.getString(R.string.time_selection_validation);
                    binding.tilTime.setError(missingTimeError);
                    return;
                }
                return;
        }
    }
}
