/*
 * One click listener class serves three screens, choosing its behaviour by kind and reading its
 * three constructor objects as different types in each branch. Kind 0 forwards an impacted
 * activity's name and symptom list to the adapter's listener. Kind 1 writes a picked time into an
 * appointment form, checks it against the chosen date and may enable saving. Any other kind
 * forwards a symptom's label and details to the severity listener. The casts assume each creator
 * passes objects in the order its branch expects; a mismatch fails with ClassCastException on
 * click.
 */
package activityui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.ImpactedActivity;
import com.zalrarix.incyte.models.SymptomDetail;
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import activities.SymptomAdapter;
import app.binding.AppointmentFormBinding;
import app.functions.BinaryFunction;

public final class ClickHandler implements View.OnClickListener {

  public final int kind;

  public final Object item;
  public final Object target;
  public final Object details;

  /**
   * Arguments map p0 to target, p1 to item and p2 to details, so the first argument is the
   * adapter, time picker or symptom adapter of the matching branch.
   */
  public ClickHandler(Object p0, Object p1, Object p2, int i2) {
    this.kind = i2;
    this.target = p0;
    this.item = p1;
    this.details = p2;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        ImpactedActivityAdapter this$0 = (ImpactedActivityAdapter) target;
        ImpactedActivity impactedActivity = (ImpactedActivity) item;
        List symptomsDetail = (List) details;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(impactedActivity, "$it");
        Intrinsics.checkNotNullParameter(symptomsDetail, "$symptomsDetail");
        BinaryFunction binaryFunction = this$0.listener;
        // With no listener set, the click is ignored.
        if (binaryFunction != null) {
          binaryFunction.apply(
            impactedActivity.getActivityName(),
            symptomsDetail
          );
        }
        break;

      case 1:
        com.google.android.material.timepicker.MaterialTimePicker timePicker = (com.google.android.material.timepicker.MaterialTimePicker) target;
        AppointmentFormBinding this_apply = (AppointmentFormBinding) item;
        CreateOrEditAppointmentActivity this$02 =
          (CreateOrEditAppointmentActivity) details;
        Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        // The hour is reduced mod 24 and zero-padded to two digits because LocalTime.parse below
        // accepts only HH:mm. For example, hour 9 becomes "09" and hour 14 stays "14".
        String hourString = String.format("%d", Arrays.copyOf(new Object[] { Integer.valueOf(timePicker.getHour() % 24) }, 1));
        Intrinsics.checkNotNullExpressionValue(hourString, "format(format, *args)");
        if (timePicker.getHour() % 24 < 10) {
          hourString = String.format("0%d", Arrays.copyOf(new Object[] { Integer.valueOf(timePicker.getHour() % 24) }, 1));
          Intrinsics.checkNotNullExpressionValue(hourString, "format(format, *args)");
        }

        int minute = timePicker.getMinute();
        String minuteString = String.format("%d", Arrays.copyOf(new Object[] { Integer.valueOf(minute) }, 1));
        Intrinsics.checkNotNullExpressionValue(minuteString, "format(format, *args)");
        // Minutes get the same padding: 5 becomes "05", so 9:05 yields "09:05".
        if (minute < 10) {
          minuteString = String.format("0%d", Arrays.copyOf(new Object[] { Integer.valueOf(minute) }, 1));
          Intrinsics.checkNotNullExpressionValue(minuteString, "format(format, *args)");
        }

        LocalTime format = LocalTime.parse(hourString + ":" + minuteString);
        // The field shows a 12-hour clock with a locale-dependent AM/PM marker, so 14:30 appears
        // as 02:30 PM in an English locale.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(\n             \u2026                        )");
        this_apply.etTime.setText(ofPattern.format(format));
        CharSequence text = this_apply.etDate.getText();
        // With a date chosen, the combined date and time must not lie in the past
        if (text != null && text.length() != 0) {
          AppointmentFormBinding binding = this$02.binding;
          // Reading the binding before it is set throws an uninitialized-property error rather
          // than a NullPointerException.
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          DateTimeFormatter dateFormatterForUiFormat =
            DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault());
          Intrinsics.checkNotNullExpressionValue(dateFormatterForUiFormat, "ofPattern(\n             \u2026fault()\n                )");
          // The date text must match "EEE, MMM dd, yyyy" in the default locale; otherwise parse
          // throws DateTimeParseException and the click fails.
          LocalDate dateForUi =
            LocalDate.parse(String.valueOf(binding.etDate.getText()), dateFormatterForUiFormat);
          Intrinsics.checkNotNullExpressionValue(dateForUi, "parse(etDate.text.toStri\u2026dateFormatterForUiFormat)");
          DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault());
          Intrinsics.checkNotNullExpressionValue(dateFormatter, "ofPattern(\"yyyy-MM-dd\", Locale.getDefault())");
          // Formatting to yyyy-MM-dd and parsing back yields the same LocalDate. The time below
          // takes the same round trip through the text just written to etTime at the top of this
          // branch.
          LocalDate date = LocalDate.parse(dateForUi.format(dateFormatter));
          Intrinsics.checkNotNullExpressionValue(date, "parse(dateForUi.format(dateFormatter))");
          DateTimeFormatter timeFormatterForUiFormat =
            DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault());
          Intrinsics.checkNotNullExpressionValue(timeFormatterForUiFormat, "ofPattern(\n             \u2026fault()\n                )");
          LocalTime timeForUiFormat =
            LocalTime.parse(String.valueOf(binding.etTime.getText()), timeFormatterForUiFormat);
          Intrinsics.checkNotNullExpressionValue(timeForUiFormat, "parse(etTime.text.toStri\u2026timeFormatterForUiFormat)");
          DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
          Intrinsics.checkNotNullExpressionValue(timeFormatter, "ofPattern(\"HH:mm\", Locale.getDefault())");
          LocalTime time = LocalTime.parse(timeForUiFormat.format(timeFormatter));
          Intrinsics.checkNotNullExpressionValue(time, "parse(timeForUiFormat.format(timeFormatter))");
          LocalDateTime combinedDateTime = LocalDateTime.of(date, time);
          Intrinsics.checkNotNullExpressionValue(combinedDateTime, "of(date, time)");
          // The local date and time are printed with a literal Z suffix and no zone conversion, so
          // 14:30 becomes a string ending in T14:30:00.000Z. That string is what isFutureDateTime
          // receives.
          String dateTime = combinedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
          Intrinsics.checkNotNullExpressionValue(dateTime, "combinedDateTime.format(pattern)");
          if (!CreateOrEditAppointmentActivity.isFutureDateTime(dateTime)) {
            this_apply.tilTime.setError(this$02.getResources().getString(R.string.time_in_past_error));
            // Leaving the switch here means a past time only shows the error, and the save button
            // is not enabled.
            break;
          }
        }
        // Reached when no date is set or the time is not in the past; the save button is
        // enabled only when isInputValid holds.
        if (this$02.isInputValid()) {
          this$02.enableSaveButton();
        }
        break;

      // Reached for every kind other than 0 and 1.
      default:
        SymptomAdapter symptomAdapter = (SymptomAdapter) target;
        String str = (String) item;
        SymptomDetail symptomDetail = (SymptomDetail) details;
        Intrinsics.checkNotNullParameter(symptomAdapter, "this$0");
        // Only the adapter and the detail are checked here; a null label is allowed and replaced
        // by an empty string below.
        Intrinsics.checkNotNullParameter(symptomDetail, "$symptomDetail");
        BinaryFunction activityWiseSeverity = symptomAdapter.severityListener;
        if (activityWiseSeverity != null) {
          activityWiseSeverity.apply(str == null ? "" : str, symptomDetail.getDetails());
        }
        break;
    }
  }
}
