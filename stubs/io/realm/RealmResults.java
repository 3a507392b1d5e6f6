// Stand-in for io.realm.RealmResults (see io/realm/Realm.java): a snapshot of a query's matches.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> matches) {
        super(matches);
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E object : new ArrayList<>(this)) {
            realm.remove(object);
        }
        clear();
        return any;
    }

    public boolean isLoaded() {
        return true;
    }
}
