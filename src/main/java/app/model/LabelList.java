package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LabelList extends RealmObject {

    public LabelList() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // heading is not set here and stays null.
        setLabels(new RealmList<>());
    }

    /**
     * Each entry is a DeviceInfo2 holding one detail of the entry.
     */
    public RealmList<DeviceInfo2> labels;
    public String heading;

    public RealmList<DeviceInfo2> getLabels() {
        return labels;
    }

    public String getHeading() {
        return heading;
    }

    public void setLabels(RealmList<DeviceInfo2> labels) {
        this.labels = labels;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
