package app.model;

import io.realm.RealmObject;

/**
 * Stored form of the user's notification preference, kept on SettingsRecord.advanced.
 */
public class NotificationPreferenceRealm extends RealmObject {
    public boolean email;
    public boolean text;
    public int notificationFrequency;
}
