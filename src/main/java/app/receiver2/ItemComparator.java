/*
 * Comparator whose mode picks both the element type and the key: activity or symptom names,
 * talking-point display order, reflected method names, constructor parameter counts, or plain
 * strings. Keys go through Kotlin's compareValues, which puts null before any value. Passing
 * elements of a type other than the one the mode expects fails the cast. INSTANCE uses mode 8,
 * which reaches compareNames' default branch and so orders strings by String.compareTo.
 */
package app.receiver2;

import kotlin.comparisons.ComparisonsKt;
import com.zalrarix.incyte.models.TalkingPointsAdapterModel;
import com.zalrarix.incyte.models.UserActivity;
import com.zalrarix.incyte.models.UserSymptom;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Locale;


public final class ItemComparator implements Comparator {
    public static final ItemComparator INSTANCE;
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 10 skips the first four characters and returns only -1, 0 or 1. Every other mode uses
     * the natural String order.
     */
    public final int compareNames(String string2, String string3) {
        switch (this.mode) {
            case 10:
                {
                    // Compares from the fifth character on; on equal prefixes the shorter string sorts first.
                    int min = Math.min(string2.length(), string3.length());
                    // Comparing "abcdX" with "wxyzA", index 4 holds 'X' and 'A'; 'X' is greater,
                    // so the result is 1. For "abcd" against "zzzzz", min is 4, the loop never
                    // runs, and the shorter first string gives -1.
                    int index = 4;
                    while (index < min) {
                        char c10 = string2.charAt(index);
                        char c11 = string3.charAt(index);
                        if (c10 == c11) {
                            ++index;
                            continue;
                        }
                        if (c10 >= c11) {
                            return 1;
                        }
                        return -1;
                    }
                    int length = string2.length();
                    int length2 = string3.length();
                    if (length == length2) {
                        return 0;
                    }
                    if (length >= length2) {
                        return 1;
                    }
                    return -1;
                }
            default:
                return string2.compareTo(string3);
        }
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                {
                    // Lowercasing with Locale.ROOT makes the order ignore case and not depend on
                    // the device language.
                    Locale locale = Locale.ROOT;
                    String first = ((UserActivity) object).getActivity().toLowerCase(locale);
                    String second = ((UserActivity) object2).getActivity().toLowerCase(locale);
                    return ComparisonsKt.compareValues(first, second);
                }
            case 1:
                {
                    Locale locale = Locale.ROOT;
                    String first = ((UserActivity) object).getActivity().toLowerCase(locale);
                    String second = ((UserActivity) object2).getActivity().toLowerCase(locale);
                    return ComparisonsKt.compareValues(first, second);
                }
            case 2:
                {
                    Locale locale = Locale.ROOT;
                    String first = ((UserSymptom) object).getSymptomName().toLowerCase(locale);
                    String second = ((UserSymptom) object2).getSymptomName().toLowerCase(locale);
                    return ComparisonsKt.compareValues(first, second);
                }
            case 3:
                // Modes 3 and 4 compare names as they are, so uppercase letters sort before
                // lowercase ones.
                return ComparisonsKt.compareValues(((UserSymptom) object).getSymptomName(), ((UserSymptom) object2).getSymptomName());
            case 4:
                return ComparisonsKt.compareValues(((UserSymptom) object).getSymptomName(), ((UserSymptom) object2).getSymptomName());
            case 5:
                return ComparisonsKt.compareValues(((TalkingPointsAdapterModel) object).getDisplayOrder(),
                        ((TalkingPointsAdapterModel) object2).getDisplayOrder());
            case 6:
                return ComparisonsKt.compareValues(((Method) object).getName(), ((Method) object2).getName());
            case 9:
                // Constructors with more parameters come first.
                return ComparisonsKt.compareValues(((Constructor) object2).getParameterTypes().length,
                        ((Constructor) object).getParameterTypes().length);
            case 10:
                return compareNames((String) object, (String) object2);
            // Modes 7 and 8, and any other unlisted value, end here, and compareNames then takes
            // its default String.compareTo branch.
            default:
                return compareNames((String) object, (String) object2);
        }
    }

    static {
        ItemComparator itemComparator = new ItemComparator(8);
        INSTANCE = itemComparator;
    }
}
