package content;

import io.realm.internal.a0_2;
import io.realm.r0_2;
import io.realm.v0_2;

/**
 * Realm model for a content entry. All numeric fields are boxed and read as null when unset.
 */
public class ContentRecord extends v0_2 {
    public String title;
    public ProgressRecord detail;
    public String summary;
    public r0_2 tags;
    public Integer startDay;
    public Integer endDay;

    public ContentRecord() {
        // b() runs only when this instance is also an a0_2, before any field is assigned.
        if (this instanceof a0_2) {
            ((a0_2)this).b();
        }
        // Tags start as an empty list, so they are non-null after construction unless setTags
        // later passes null.
        setTags( new r0_2());
    }

    public Integer position;

    public Integer getPosition() {return this.position;}

    public String getTitle() { return this.title;}

    public ProgressRecord getDetail() { return this.detail;}

    public Integer getEndDay() { return this.endDay;}

    public String getSummary() { return  this.summary; }

    public r0_2 getTags() {return this.tags; }

    public Integer getStartDay() { return this.startDay; }

        public void setPosition(Integer pos) {
        this.position = pos;
    }

    public void setTitle(String title) { this.title = title;  }

    public void setDetail(ProgressRecord detail) { this.detail = detail;}

    public void setEndDay(Integer endDay) { this.endDay = endDay; }

    public void setSummary(String summary) { this.summary = summary;  }

    public void setTags(r0_2 tags) {
        this.tags = tags;
    }

    public void setStartDay(Integer startDay) { this.startDay = startDay; }
}
