// Stand-in for Realm's io.realm.RealmObject: Realm's native library can't load on the JVM, so this
// small in-memory replacement keeps objects for the life of the process. Only called members.
package io.realm;

public abstract class RealmObject {
    /** The Realm that holds this object, or null while it is unmanaged. */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
    }

    public final boolean isManaged() {
        return realm != null;
    }
}
