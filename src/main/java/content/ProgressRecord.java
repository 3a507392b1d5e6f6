/*
 * Realm-persisted progress figures (minutes, sessions, streak and goal) that ContentRecord links
 * to through its detail field.
 */
package content;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class ProgressRecord extends RealmObject
{
    public ProgressRecord() {
        // realm$injectObjectContext() runs only when this instance is also a RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Boxed types let a missing figure stay null instead of reading as 0.
     */
    public Integer minutes;
    public Integer sessions;
    public Integer streak;
    public Integer goal;

    public Integer getMinutes() { return this.minutes; }

    public Integer getSessions() { return this.sessions; }

    public Integer getStreak() { return this.streak; }

    public Integer getGoal() { return this.goal; }

    public void setMinutes(Integer minutes) { this.minutes = minutes;  }

    public void setSessions(Integer sessions) { this.sessions = sessions; }

    public void setStreak(Integer streak) { this.streak = streak; }

    public void setGoal(Integer goal) { this.goal = goal; }

}
