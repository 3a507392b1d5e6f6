/*
 * Records a device's model, OS version and battery level as a Realm object with plain accessors
 * and no defaults, so all three fields start as null. LabelList keeps a list of these.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DeviceInfo2 extends RealmObject {
    public String model;
    /**
     * batteryLevel has no range check, so null or any int value is stored as given.
     */
    public Integer batteryLevel;
    public String osVersion;

    public DeviceInfo2() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getModel() {
        return model;
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setModel(String model) {
       this.model = model;
    }

    public void setBatteryLevel(Integer batteryLevel) {
       this.batteryLevel = batteryLevel;
    }

    public void setOsVersion(String osVersion) {
       this.osVersion = osVersion;
    }
}
