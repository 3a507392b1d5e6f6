package content;

import io.realm.internal.a0_2;
import io.realm.v0_2;

/**
 * Realm model holding progress counters. Every counter is boxed and null until set.
 */
public class ProgressRecord extends v0_2
{
    public ProgressRecord() {
        // b() runs only when this instance is also an a0_2.
        if (this instanceof a0_2) {
            ((a0_2)this).b();
        }
    }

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
