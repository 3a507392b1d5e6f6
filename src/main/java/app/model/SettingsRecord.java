/*
 * Holds a user's language, timezone, theme, region, cache limit, a notifications flag and a
 * NotificationPreferenceRealm as a Realm object keyed by maxAttempts. Only notificationsEnabled
 * has a setter; the constructor sets it to true after the managed-proxy context step. The other
 * fields are read through getters and assigned through their public fields.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SettingsRecord extends RealmObject {
    /**
     * maxAttempts is the primary key, so two stored records need different values; it is null on a
     * new record.
     */
    @PrimaryKey
    public Integer maxAttempts;
    public String language;
    public String timezone;
    public String theme;
    public String region;
    /**
     * notificationsEnabled is a primitive boolean, so unlike the Integer fields here it can never
     * be null.
     */
    public boolean notificationsEnabled;
    public Integer cacheLimit;

    public NotificationPreferenceRealm advanced;

    public SettingsRecord() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNotificationsEnabled(true);
    }

    public String getTheme() {
        return theme;
    }

    public String getLanguage() {
        return language;
    }

    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getRegion() {
        return region;
    }

    public Integer getCacheLimit() {
        return cacheLimit;
    }

    public NotificationPreferenceRealm getAdvanced() {
        return advanced;
    }

    public Integer getMaxAttempts() {
        return maxAttempts;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }
}
