/*
 * Realm-persisted content entry holding text fields, a start and end day, a position, a linked
 * ProgressRecord and a tag list, all behind simple getters and setters.
 */
package content;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ContentRecord extends RealmObject {
    public String title;
    public ProgressRecord detail;
    public String summary;
    /**
     * A raw RealmList, so its element type is not checked at compile time.
     */
    public RealmList tags;
    public Integer startDay;
    public Integer endDay;

    public ContentRecord() {
        // realm$injectObjectContext() runs only when this instance is also a RealmObjectProxy, before any field is assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // Tags start as an empty list rather than null, so callers can add to getTags() straight
        // after construction.
        setTags( new RealmList());
    }

    /**
     * Declared after the constructor but still an ordinary persisted field, null until setPosition
     * is called.
     */
    public Integer position;

    public Integer getPosition() {return this.position;}

    public String getTitle() { return this.title;}

    public ProgressRecord getDetail() { return this.detail;}

    public Integer getEndDay() { return this.endDay;}

    public String getSummary() { return  this.summary; }

    public RealmList getTags() {return this.tags; }

    public Integer getStartDay() { return this.startDay; }

        public void setPosition(Integer pos) {
        this.position = pos;
    }

    public void setTitle(String title) { this.title = title;  }

    public void setDetail(ProgressRecord detail) { this.detail = detail;}

    public void setEndDay(Integer endDay) { this.endDay = endDay; }

    public void setSummary(String summary) { this.summary = summary;  }

    public void setTags(RealmList tags) {
        this.tags = tags;
    }

    public void setStartDay(Integer startDay) { this.startDay = startDay; }
}
