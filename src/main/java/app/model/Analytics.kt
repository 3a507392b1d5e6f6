package app.model

import com.amplifyframework.analytics.AnalyticsEvent
import com.amplifyframework.core.Amplify

/** Analytics state kept for the session, and the events the screens record. */
object Analytics {
    /** Set once the user's id is registered as a global analytics property. */
    var userIdSetAnalytics = false

    /** Records the event [eventName] with [properties] through Amplify Analytics. */
    @JvmStatic
    fun track(eventName: String, properties: Map<String, String>) {
        val event = AnalyticsEvent.builder().name(eventName)
        properties.forEach { (key, value) -> event.addProperty(key, value) }
        Amplify.Analytics.recordEvent(event.build())
    }

    @JvmStatic
    fun params(key: String, value: String): Map<String, String> = mapOf(key to value)

    /** Records a user action; [properties] name it ("action_name"). */
    @JvmStatic
    fun track(properties: Map<String, String>) = track("User_Action", properties)

    @JvmStatic
    fun logEvent(properties: Map<String, String>) = track(properties)

    @JvmStatic
    fun event(key: String, value: String) = params(key, value)

    @JvmStatic
    fun eventParams(key: String, value: String) = params(key, value)

    @JvmStatic
    fun eventOf(key: String, value: String) = params(key, value)

    /** Forgets the signed-in user's id in analytics, as when the user logs out. */
    @JvmStatic
    fun reset() {
        Amplify.Analytics.unregisterGlobalProperties("uID")
        userIdSetAnalytics = false
    }
}
