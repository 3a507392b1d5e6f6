package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ItemGroup extends RealmObject {

    public ItemGroup() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setItems(new RealmList<>());
    }

    /**
     * The list holds the feed ids.
     */
    public RealmList<Integer> items;

    public RealmList<Integer> getItems() {
        return items;
    }

    /**
     * Always returns null; there is no field or setter behind it.
     */
    public Integer getLimit() {
        return null;
    }

    public void setItems(RealmList<Integer> items) {
        this.items = items;
    }
}
