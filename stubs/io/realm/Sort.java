// Stand-in for io.realm.Sort (see io/realm/RealmObject.java).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
