/*
 * Realm-persisted record of count, level, label, day index and notes, read and written through
 * setters and getters that do no validation.
 */
package content;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class MeditationRecord extends RealmObject
{
    public MeditationRecord() {
        // realm$injectObjectContext() runs only when this instance is also a RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * The numeric fields are boxed Integers, so unset values read back as null, and callers must
     * check before unboxing them.
     */
    public Integer count;
    public Integer level;
    public String label;
    public Integer dayIndex;
    public String notes;

    public Integer getCount() { return count; }
    public Integer getLevel() { return level; }
    public String getLabel() { return label; }
    public Integer getDayIndex() { return dayIndex; }
    public String getNotes() { return notes; }

    public void setCount(Integer count) { this.count = count;  }

    public void setLevel(Integer level) { this.level = level; }

    public void setLabel(String label) { this.label = label; }

    public void setDayIndex(Integer dayIndex) { this.dayIndex = dayIndex; }

    public void setNotes(String notes) { this.notes = notes; }
}
