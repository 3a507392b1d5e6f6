package analytics

import io.realm.Realm
import org.json.JSONObject

/** The app's Realm and the server's error text. */
object AnalyticsTracker {
    @JvmStatic
    fun realm(): Realm = Realm.getDefaultInstance()

    @JvmStatic
    fun getRealm(): Realm = realm()

    /** Removes everything stored on the device, as when the account is deleted. */
    @JvmStatic
    fun clear() {
        realm().use { r -> r.executeTransaction { it.deleteAll() } }
    }

    /**
     * The server reports an error as {"errorCode": n, "description": text}: gives the description
     * of such a body, and null for any other body.
     */
    @JvmStatic
    fun parseErrorMessage(json: JSONObject): String? =
        if (json.has("errorCode")) json.optString("description", null) else null
}
