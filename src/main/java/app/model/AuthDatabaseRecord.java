/*
 * Holds a session token, refresh token and device id in a Realm object that is also Serializable,
 * together with a database name fixed to a built-in constant. The name has a getter and
 * resetDatabaseName but no setter taking a value.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AuthDatabaseRecord extends RealmObject implements Serializable {
  public String databaseName;
  public String sessionToken;
  public String refreshToken;
  public String deviceId;

  public AuthDatabaseRecord() {
    // Managed proxies set up their Realm context first.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The name is set after the context step, so every new record starts with the same name, while
    // both tokens and the device id start as null.
    resetDatabaseName();
  }

  public String getSessionToken() {
    return sessionToken;
  }
  public String getDatabaseName() {
    return databaseName;
  }
  public String getRefreshToken() {
    return refreshToken;
  }
  public String getDeviceId() {
    return deviceId;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  public void resetDatabaseName() {
    this.databaseName = "UserAuthDb";
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
}
