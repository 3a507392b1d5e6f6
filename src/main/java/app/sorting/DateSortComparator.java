/*
 * Single Comparator whose mode picks the ordering for past appointments, upcoming appointments,
 * symptom details in two places, or user notes. Each mode casts the owner and both items to the
 * types it expects, reads a date string from each item and parses it with the shared format
 * through parseOrNull. It then orders the two dates with compareDates. The argument order passed
 * to compareDates sets the direction. If anything inside a mode's try throws, the result stays 0
 * and the pair counts as equal.
 */
package app.sorting;

import activities.SymptomAdapter;
import activityui.SymptomDetailBottomSheet;
import app.notes.NotesFragment;
import app.runtime.RuntimeUtils;
import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.models.Detail;
import com.zalrarix.incyte.models.UserNoteModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

public final class DateSortComparator implements Comparator {
    /**
     * Must match the owner's type: 0 for PastAppointmentFragment, 1 for
     * UpcomingAppointmentFragment, 2 for SymptomDetailBottomSheet, 3 for SymptomAdapter, and any
     * other value for an ArrayList. A mismatch throws ClassCastException in compare.
     */
    public final int mode;
    /**
     * Used only in the casts, null checks and exception messages; the dates come from the compared
     * items, not from the owner.
     */
    public final Object owner;
    /**
     * Shared by every comparison, and SimpleDateFormat is not thread-safe, so one comparator
     * should sort on one thread at a time.
     */
    public final SimpleDateFormat dateFormat;

    public DateSortComparator(SimpleDateFormat format, Object obj, int i) {
        this.mode = i;
        this.dateFormat = format;
        this.owner = obj;
    }

    // Dates that are missing or cannot be parsed sort after all parsable dates in the newest-first
    // modes, and before them in mode 1, which sorts oldest first.
    @Override
    public final int compare(Object obj, Object obj2) {
        int compareTo = 0;
        switch (this.mode) {
            case 0:
                SimpleDateFormat simpleDateFormat = this.dateFormat;
                // The casts and null checks sit before the try, so a wrong item type or a null
                // format throws out of compare instead of yielding 0.
                PastAppointmentFragment pastAppointmentFragment = (PastAppointmentFragment) this.owner;
                AppointmentModel appointmentModel = (AppointmentModel) obj;
                AppointmentModel appointmentModel2 = (AppointmentModel) obj2;
                RuntimeUtils.checkParameterNotNull(simpleDateFormat, "$simpleDateFormat");
                RuntimeUtils.checkParameterNotNull(pastAppointmentFragment, "this$0");
                try {
                    // Modes 0 and 1 swap a null date for a string before parsing. Modes 2, 3 and
                    // the default pass a null straight to parseOrNull, which returns null for it.
                    String appointmentDate2 = appointmentModel2.getAppointmentDate();
                    if (appointmentDate2 == null) {
                        appointmentDate2 = "";
                    }
                    Date parse = parseOrNull(simpleDateFormat, appointmentDate2);
                    String appointmentDate3 = appointmentModel.getAppointmentDate();
                    if (appointmentDate3 == null) {
                        appointmentDate3 = "";
                    }
                    // The second item's date is the first argument to compareDates, which makes
                    // past appointments run newest first.
                    compareTo = compareDates(parse, parseOrNull(simpleDateFormat, appointmentDate3));
                } catch (Exception e) {
                    // The catch only builds message strings and runs them through null checks;
                    // compareTo keeps its initial 0.
                    RuntimeUtils.checkParameterNotNull("Exception while sorting dates for pastappointments in " + pastAppointmentFragment, "message");
                    String localizedMessage = e.getLocalizedMessage();
                    RuntimeUtils.checkParameterNotNull("Exception: ".concat(localizedMessage != null ? localizedMessage : ""), "message");
                }
                return compareTo;
            case 1:
                SimpleDateFormat simpleDateFormat2 = this.dateFormat;
                UpcomingAppointmentFragment upcomingAppointmentFragment = (UpcomingAppointmentFragment) this.owner;
                AppointmentModel appointmentModel3 = (AppointmentModel) obj;
                AppointmentModel appointmentModel4 = (AppointmentModel) obj2;
                RuntimeUtils.checkParameterNotNull(simpleDateFormat2, "$simpleDateFormat");
                RuntimeUtils.checkParameterNotNull(upcomingAppointmentFragment, "this$0");
                try {
                    String appointmentDate4 = appointmentModel3.getAppointmentDate();
                    if (appointmentDate4 == null) {
                        appointmentDate4 = "";
                    }
                    Date parse2 = parseOrNull(simpleDateFormat2, appointmentDate4);
                    String appointmentDate5 = appointmentModel4.getAppointmentDate();
                    if (appointmentDate5 == null) {
                        appointmentDate5 = "";
                    }
                    // Here obj's date is the first argument to compareDates, the reverse of the
                    // other modes, so this mode runs ascending.
                    compareTo = compareDates(parse2, parseOrNull(simpleDateFormat2, appointmentDate5));
                } catch (Exception e) {
                    RuntimeUtils.checkParameterNotNull("Exception while sorting dates for upComingAppointments in " + upcomingAppointmentFragment, "message");
                    String localizedMessage = e.getLocalizedMessage();
                    RuntimeUtils.checkParameterNotNull("Exception: ".concat(localizedMessage != null ? localizedMessage : ""), "message");
                }
                return compareTo;
            case 2:
                SimpleDateFormat simpleDateFormat3 = this.dateFormat;
                SymptomDetailBottomSheet symptomDetailBottomSheet = (SymptomDetailBottomSheet) this.owner;
                Detail detail = (Detail) obj;
                Detail detail2 = (Detail) obj2;
                RuntimeUtils.checkParameterNotNull(simpleDateFormat3, "$simpleDateFormat");
                RuntimeUtils.checkParameterNotNull(symptomDetailBottomSheet, "this$0");
                try {
                    // The second item comes first, so symptom details sort newest first. Missing or
                    // unparsable dates sort last.
                    compareTo = compareDates(parseOrNull(simpleDateFormat3, detail2.getSymptomDate()), parseOrNull(simpleDateFormat3, detail.getSymptomDate()));
                } catch (Exception e) {
                    RuntimeUtils.checkParameterNotNull("Exception while sorting dates for SymptomDates in " + symptomDetailBottomSheet, "message");
                    String localizedMessage = e.getLocalizedMessage();
                    RuntimeUtils.checkParameterNotNull("Exception: ".concat(localizedMessage != null ? localizedMessage : ""), "message");
                }
                return compareTo;
            case 3:
                SimpleDateFormat simpleDateFormat4 = this.dateFormat;
                SymptomAdapter symptomAdapter = (SymptomAdapter) this.owner;
                Detail detail3 = (Detail) obj;
                Detail detail4 = (Detail) obj2;
                RuntimeUtils.checkParameterNotNull(simpleDateFormat4, "$simpleDateFormat");
                RuntimeUtils.checkParameterNotNull(symptomAdapter, "this$0");
                try {
                    // Same ordering as mode 2, applied to the adapter's symptom list.
                    compareTo = compareDates(parseOrNull(simpleDateFormat4, detail4.getSymptomDate()), parseOrNull(simpleDateFormat4, detail3.getSymptomDate()));
                } catch (Exception e) {
                    RuntimeUtils.checkParameterNotNull("Exception while sorting dates in descending order for Symptoms in " + symptomAdapter, "message");
                    String localizedMessage = e.getLocalizedMessage();
                    RuntimeUtils.checkParameterNotNull("Exception: ".concat(localizedMessage != null ? localizedMessage : ""), "message");
                }
                return compareTo;
            default:
                SimpleDateFormat simpleDateFormat5 = this.dateFormat;
                ArrayList list = (ArrayList) this.owner;
                UserNoteModel userNoteModel = (UserNoteModel) obj;
                UserNoteModel userNoteModel2 = (UserNoteModel) obj2;
                RuntimeUtils.checkParameterNotNull(simpleDateFormat5, "$simpleDateFormat");
                RuntimeUtils.checkParameterNotNull(list, "$this_sortNotesByDate");
                try {
                    // Notes read the public date field directly and, like modes 0, 2 and 3, run
                    // newest first.
                    compareTo = compareDates(parseOrNull(simpleDateFormat5, userNoteModel2.date), parseOrNull(simpleDateFormat5, userNoteModel.date));
                } catch (Exception e) {
                    RuntimeUtils.checkParameterNotNull("Exception while sorting dates for User Notes in " + list, "message");
                    String localizedMessage = e.getLocalizedMessage();
                    RuntimeUtils.checkParameterNotNull("Exception: ".concat(localizedMessage != null ? localizedMessage : ""), "message");
                }
                return compareTo;
        }
    }

    // Returns null when the value is missing or cannot be parsed.
    private static Date parseOrNull(SimpleDateFormat format, String value) {
        // The null check comes first because SimpleDateFormat.parse does not accept null.
        if (value == null) {
            return null;
        }
        try {
            // parse reads from the start of the string and can stop early, so a valid date
            // followed by extra characters still parses.
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    // A null date counts as earlier than any date, so with the arguments swapped for newest-first
    // order it sorts last.
    private static int compareDates(Date a, Date b) {
        // Example: (null, d) gives -1, (d, null) gives 1 and (null, null) gives 0.
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        // For two dates the sign follows their millisecond times, so earlier dates compare lower.
        return a.compareTo(b);
    }
}
