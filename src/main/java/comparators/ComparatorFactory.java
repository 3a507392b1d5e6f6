package comparators;

import com.zalrarix.incyte.models.Category;
import com.zalrarix.incyte.models.SymptomDetail;
import com.zalrarix.incyte.models.SymptomsDetail;
import com.zalrarix.incyte.models.UserActivity;
import com.zalrarix.incyte.models.UserSymptom;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * The list orderings the screens sort by. The kind picks the item type and the order, so a list
 * must hold the type its kind expects:
 * 10 SymptomsDetail, most occurrences first; 21 and 22 Category, by sortOrder (null first);
 * 23 SymptomDetail, highest total count first; 26 UserSymptom, by name ignoring case;
 * 27, 28 and 29 UserActivity, by activity name ignoring case.
 */
public final class ComparatorFactory implements Comparator {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 10:
                return Integer.compare(((SymptomsDetail) b).getOccurrences(), ((SymptomsDetail) a).getOccurrences());
            case 21:
            case 22:
                return ComparisonsKt.compareValues(((Category) a).getSortOrder(), ((Category) b).getSortOrder());
            case 23:
                return Integer.compare(((SymptomDetail) b).getTotalCount(), ((SymptomDetail) a).getTotalCount());
            case 26:
                return ((UserSymptom) a).getSymptomName().toLowerCase(Locale.ROOT)
                        .compareTo(((UserSymptom) b).getSymptomName().toLowerCase(Locale.ROOT));
            case 27:
            case 28:
            case 29:
                return ((UserActivity) a).getActivity().toLowerCase(Locale.ROOT)
                        .compareTo(((UserActivity) b).getActivity().toLowerCase(Locale.ROOT));
            default:
                throw new IllegalArgumentException("No ordering of kind " + kind);
        }
    }
}
