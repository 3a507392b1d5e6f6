/*
 * Pairs an integer count with an optional label as a Realm object; after the managed-proxy context
 * step the constructor starts the count at 0, while the label stays null until setLabel is called.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Counter extends RealmObject {

    public Counter() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCount(0);
    }

    public Integer count;
    public String label;

    public Integer getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
