/*
 * Handles the symptom screen's date, run through m. Mode 0 takes a Boolean and disables or enables
 * the date text view. Any other mode takes the picker's selection in milliseconds and turns it
 * into display text, which it stores in the view and the symptom model. It then either loads that
 * day's saved symptoms from the server or, when offline, shows the no-internet dialog. Checked
 * exceptions thrown inside m, such as a ParseException from parse, leave through rethrow
 * unchanged.
 */
package app.receiver2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.models.SymptomModel;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.util.ViewUtils;

import kotlin.Unit;

public final class DatePickerCallback extends g8.i_2 implements f8.b_2 {
    /**
     * Picks the path in m: 0 for the enable/disable Boolean, any other value for a Long date
     * selection. An argument of the wrong type fails the cast.
     */
    public final int mode;
    public final SymptomFragment fragment;

    public DatePickerCallback(SymptomFragment symptomFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = symptomFragment;
    }

    @Override
    public final Object m(Object object) {
        try {
            Unit unit = Unit.INSTANCE;
            SymptomFragment symptomFragment = this.fragment;
            switch (this.mode) {
                case 0:
                    {
                        Boolean flag = (Boolean) object;
                        MaterialTextView tvSymptomDate = (MaterialTextView) symptomFragment.binding.getTvSymptomDate();
                        if (flag) {
                            ViewUtils.disableView(tvSymptomDate);
                        } else {
                            ViewUtils.enableView(tvSymptomDate);
                        }
                        return unit;
                    }
                default:
                    {
                        Long selection = (Long) object;
                        long millis = selection;
                        Date date = new Date(millis);
                        // The picker returns UTC midnight, so the day is read in UTC.
                        DateFormat utcFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
                        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Format displayFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
                        // Formatting in UTC and then parsing that text in the default zone gives
                        // local midnight of the same calendar day, so formattedDate holds the same
                        // text as the UTC format. In a zone five hours behind UTC, formatting the
                        // raw UTC-midnight selection with displayFormat alone would show the
                        // previous day.
                        Date parsedDate = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                                .parse(utcFormat.format(date));
                        // When parsedDate is null, nothing changes and unit is returned.
                        if (parsedDate != null) {
                            String formattedDate = displayFormat.format(Long.valueOf(parsedDate.getTime()));
                            // The current text is saved into dateText before setText replaces it.
                            // SymptomSubmitAction's default mode puts this text back, or finishes
                            // the activity when it is empty or equals the symptom_date string.
                            symptomFragment.dateText =
                                    ((MaterialTextView) symptomFragment.binding.getTvSymptomDate()).getText().toString();
                            SymptomModel symptomModel = symptomFragment.getViewModel().symptomModel;
                            // With no symptomModel, only the view is updated and the fetch still
                            // runs. convertUiDateToIso is given the display string.
                            if (symptomModel != null) {
                                symptomModel.setSymptomDate(symptomFragment.convertUiDateToIso(formattedDate));
                            }
                            ((MaterialTextView) symptomFragment.binding.getTvSymptomDate()).setText(formattedDate);
                            if (ViewUtils.isNetworkAvailable()) {
                                // Start and end are the same day, so only that day's saved
                                // symptoms are fetched. The loader is shown only when progressOverlay
                                // exists.
                                String serverDate = symptomFragment.convertUiDateToIso(formattedDate);
                                View loaderView = symptomFragment.progressOverlay;
                                if (loaderView != null) {
                                    ViewUtils.showLoader(loaderView, 0);
                                }
                                SymptomContainer.INSTANCE.getSavedSymptomsFromServer(serverDate, serverDate);
                            } else {
                                // When offline, the date view and model already hold the new date,
                                // and the dialog's action is showDatePicker rather than a refetch.
                                FragmentActivity activity = symptomFragment.requireActivity();
                                ViewUtils.showNoInternetDialog(activity, new SymptomSubmitAction(symptomFragment, 0));
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
