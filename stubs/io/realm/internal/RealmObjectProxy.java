// Stand-in for Realm's generated-proxy interface (see io/realm/RealmObject.java): the in-memory
// replacement makes no proxies, so nothing implements it and the models' checks stay false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
