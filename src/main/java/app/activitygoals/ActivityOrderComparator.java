/*
 * Orders items in one of several ways, chosen by mode. Modes 0 and 1 pass only the two activity
 * names to the delegate. Mode 2 works on SymptomsDetail items, while mode 3 and any other mode
 * work on SymptomDetail items. In those modes the delegate first compares the whole objects. A tie
 * is broken by the names found for each symptom id in the default symptom list. A null name, used
 * when no default entry matches, sorts before any non-null name.
 */
package app.activitygoals;

import kotlin.comparisons.ComparisonsKt;
import com.zalrarix.incyte.models.ActivityByUser;
import com.zalrarix.incyte.models.SymptomDetail;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.SymptomsDetail;
import com.zalrarix.incyte.models.UserSymptom;

import java.util.Comparator;
import java.util.Iterator;


public final class ActivityOrderComparator implements Comparator {

    /**
     * In modes 0 and 1 this must accept whatever getActivityName returns. In every other mode it
     * must accept the whole symptom objects.
     */
    public final Comparator delegate;
    public final int mode;

    public ActivityOrderComparator(Comparator comparator, int mode) {
        this.mode = mode;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        int mode = this.mode;
        Comparator delegate = this.delegate;
        // Shared by the symptom branches. It stays null when the second item's id matches no
        // default symptom.
        String name = null;
        switch (mode) {
            case 0:
                // Modes 0 and 1 behave the same way.
                return delegate.compare(((ActivityByUser) a).getActivityName(), ((ActivityByUser) b).getActivityName());
            case 1:
                return delegate.compare(((ActivityByUser) a).getActivityName(), ((ActivityByUser) b).getActivityName());
            case 2:
                // The name lookup runs only when the delegate reports a tie.
                int cmp = delegate.compare(a, b);
                if (cmp != 0) {
                    return cmp;
                }
                SymptomsDetail sa = (SymptomsDetail) a;
                // Linear scan of the default list on every tied comparison; the first entry with a
                // matching id wins.
                Iterator defNames = SymptomModelKt.getDefaultSymptoms().iterator();
                Object defName = null;
                while (true) {
                    if (defNames.hasNext()) {
                        Object entry = defNames.next();
                        if (((UserSymptom) entry).getSymptomId() == sa.getSymptomId()) {
                            defName = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                UserSymptom defName1 = (UserSymptom) defName;
                // A symptom id not found in the defaults gives a null name instead of an
                // exception.
                String name1 = defName1 != null ? defName1.getSymptomName() : null;
                SymptomsDetail sb = (SymptomsDetail) b;
                Iterator defNames1 = SymptomModelKt.getDefaultSymptoms().iterator();
                Object defName2 = null;
                while (true) {
                    if (defNames1.hasNext()) {
                        Object entry = defNames1.next();
                        if (((UserSymptom) entry).getSymptomId() == sb.getSymptomId()) {
                            defName2 = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                UserSymptom defName3 = (UserSymptom) defName2;
                if (defName3 != null) {
                    name = defName3.getSymptomName();
                }
                // Example: a tie between ids 5 and 9, where only 5 matches a default name, gives
                // compareValues of that name and null. The result is 1, so the item with no
                // default name sorts first.
                return ComparisonsKt.compareValues(name1, name);
            case 3:
                // Same steps as mode 2, but the items are cast to SymptomDetail, so passing
                // SymptomsDetail here throws ClassCastException.
                int cmp2 = delegate.compare(a, b);
                if (cmp2 != 0) {
                    return cmp2;
                }
                SymptomDetail ra = (SymptomDetail) a;
                Iterator defNames2 = SymptomModelKt.getDefaultSymptoms().iterator();
                Object defName4 = null;
                while (true) {
                    if (defNames2.hasNext()) {
                        Object entry = defNames2.next();
                        if (((UserSymptom) entry).getSymptomId() == ra.getSymptomId()) {
                            defName4 = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                UserSymptom defName5 = (UserSymptom) defName4;
                // Two items that both lack a default name compare as 0 and keep the delegate's
                // tie.
                String name2 = defName5 != null ? defName5.getSymptomName() : null;
                SymptomDetail rb = (SymptomDetail) b;
                Iterator defNames3 = SymptomModelKt.getDefaultSymptoms().iterator();
                Object defName6 = null;
                while (true) {
                    if (defNames3.hasNext()) {
                        Object entry = defNames3.next();
                        if (((UserSymptom) entry).getSymptomId() == rb.getSymptomId()) {
                            defName6 = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                UserSymptom defName7 = (UserSymptom) defName6;
                if (defName7 != null) {
                    name = defName7.getSymptomName();
                }
                return ComparisonsKt.compareValues(name2, name);
            // Any mode above 3 uses the same SymptomDetail ordering as mode 3.
            default:
                int cmp3 = delegate.compare(a, b);
                if (cmp3 != 0) {
                    return cmp3;
                }
                SymptomDetail sa0 = (SymptomDetail) a;
                Iterator defNames4 = SymptomModelKt.getDefaultSymptoms().iterator();
                Object defName8 = null;
                while (true) {
                    if (defNames4.hasNext()) {
                        Object entry = defNames4.next();
                        if (((UserSymptom) entry).getSymptomId() == sa0.getSymptomId()) {
                            defName8 = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                UserSymptom defName9 = (UserSymptom) defName8;
                String name3 = defName9 != null ? defName9.getSymptomName() : null;
                SymptomDetail sb0 = (SymptomDetail) b;
                Iterator defNames5 = SymptomModelKt.getDefaultSymptoms().iterator();
                Object defName10 = null;
                while (true) {
                    if (defNames5.hasNext()) {
                        Object entry = defNames5.next();
                        if (((UserSymptom) entry).getSymptomId() == sb0.getSymptomId()) {
                            defName10 = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                UserSymptom defName11 = (UserSymptom) defName10;
                if (defName11 != null) {
                    name = defName11.getSymptomName();
                }
                // Example: default names "A" and "B" give a negative result, so the first item
                // sorts earlier.
                return ComparisonsKt.compareValues(name3, name);
        }
    }
}
