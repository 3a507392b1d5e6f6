/*
 * Holds a username and password as a Realm object; the constructor only runs the managed-proxy
 * context step, so both start as null. The class offers getters but no setters, so values are
 * assigned through the public fields.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserCredential extends RealmObject {
    public String username;
    public String password;

    public UserCredential() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
