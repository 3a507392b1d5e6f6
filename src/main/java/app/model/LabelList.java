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
     * Each entry is another LabelList, so label lists can nest to any depth.
     */
    public RealmList<LabelList> labels;
    public String heading;

    public RealmList<LabelList> getLabels() {
        return labels;
    }

    public String getHeading() {
        return heading;
    }

    public void setLabels(RealmList<LabelList> labels) {
        this.labels = labels;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
