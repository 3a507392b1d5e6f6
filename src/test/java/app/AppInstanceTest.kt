/*
 * Checks that a notification reported as read is left out of the next notification fetch. Requests
 * go through NetworkRequestHandler with AppInstance as listener, and each answer is taken from the
 * rule's recorded broadcasts by its request id.
 */
package app

import app.network.ApiUrls
import app.network.NetworkRequestHandler
import com.android.volley.Request
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.models.NotificationList
import com.zalrarix.incyte.network.NetworkObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInstanceTest {
    @get:Rule
    val server = StandInServerRule()

    // As ResponseReceiver asks for them after the device info is saved.
    private fun fetchNotifications(): NotificationList {
        // Request id 50 is what await matches in the success broadcast; the list comes as a
        // parcelable extra under notificationIntentKey, and !! fails the test if it is missing.
        NetworkRequestHandler(AppInstance).execute(
            NetworkObject(requestId = 50, requestUrl = ApiUrls.getNotificationUrl, httpMethod = Request.Method.GET, responseListener = AppInstance)
        )
        return server.await("success", 50).getParcelableExtra("notificationIntentKey")!!
    }

    @Test
    fun aNotificationMarkedReadIsNotFetchedAgain() {
        server.signUpAndLogin("ed@example.org", "secret-5")
        val first = fetchNotifications().notifications
        assertEquals(listOf(501, 502), first.map { it.id })
        assertEquals("What's new", first[0].message.title)

        // As NotificationDialogFragment reports the notification it shows.
        val body = JSONObject("{\"notificationId\":[501]}")
        NetworkRequestHandler(AppInstance).execute(
            NetworkObject(51, ApiUrls.notificationStatusReadUrl, null, 1, 1001, body, null, null, null, null, 1001, AppInstance)
        )
        // Waiting for request 51's success puts the read report ahead of the refetch, so the
        // second fetch cannot still see 501.
        server.await("success", 51)

        assertEquals(listOf(502), fetchNotifications().notifications.map { it.id })
    }
}
