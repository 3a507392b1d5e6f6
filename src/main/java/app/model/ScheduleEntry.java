/*
 * Describes a scheduled item as a Realm object with a duration, a priority, a raw-typed list of
 * tasks and three text fields. After the managed-proxy context step, the constructor sets tasks to
 * a new empty list and priority and duration to 0; title, note and category stay null.
 * AccountProfile holds one of these in its settings field.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ScheduleEntry extends RealmObject {

    public ScheduleEntry() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setTasks(new RealmList<>());
        setPriority(0);
        setDuration(0);
    }

    public Integer duration;
    public Integer priority;
    /**
     * tasks is declared as a raw RealmList, so the compiler does not check the element type of
     * anything added through getTasks or setTasks.
     */
    public RealmList tasks;
    public String title;
    public String note;
    public String category;

    public Integer getDuration() {
        return duration;
    }

    public Integer getPriority() {
        return priority;
    }

    public RealmList getTasks() {
        return tasks;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getCategory() {
        return category;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setTasks(RealmList tasks) {
        this.tasks = tasks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
