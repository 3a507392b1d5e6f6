package com.zalrarix.incyte.containers

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.network.ApiUrls
import app.network.PendingRequests
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.models.LoginModel
import com.zalrarix.incyte.models.SignUpModel
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the stand-in server on a free port, points the app's base URL at it, starts each test
 * with an empty Realm and signed out, and records the containers' broadcasts.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
    val broadcasts = ArrayList<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            broadcasts.add(intent)
        }
    }

    /** Tracks the screens started (or resumed) and not stopped (or paused). */
    private val screens = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) { started.add(activity) }
        override fun onActivityStopped(activity: Activity) { started.remove(activity) }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityResumed(activity: Activity) { resumed.add(activity) }
        override fun onActivityPaused(activity: Activity) { resumed.remove(activity) }
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun before() {
        // A screen an earlier test left started would still hear this test's answers and take its one-time chart data.
        for (screen in started.reversed()) {
            if (screen in resumed) ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, "performPause")
            // A screen started again without a restart still reads as stopped, which would skip the stop.
            ReflectionHelpers.setField(Activity::class.java, screen, "mStopped", false)
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, "performStop",
                ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "test ended"))
        }
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(screens)
        server = StandInServer.start(0, "stubs/server/content.json")
        System.setProperty(ApiUrls.BASE_URL_SETTING, server.baseUrl())
        AnalyticsTracker.clear()
        UserAuthContainer.deleteUserAuth()
        PendingRequests.requests.clear()
        // A date move whose delete the last test did not wait for leaves no pending delete behind.
        com.zalrarix.incyte.containers.symptom.SymptomContainer.shouldDeleteSymptom = false
        // The user allowed notifications earlier, so Home opens without the permission's info screen.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The device is online: its active network reaches the internet.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // LocalBroadcastManager keeps one instance for the whole run: a fresh one drops the receivers
        // that earlier tests' screens left registered.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // DataSyncContainer's receiver lives as long as the process, as in the app: it moves to the fresh one.
        val sync = LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
        sync.unregisterReceiver(DataSyncContainer.broadCastReceiver)
        sync.registerReceiver(DataSyncContainer.broadCastReceiver, IntentFilter("success").apply { addAction("failure") })
        val filter = IntentFilter("success")
        filter.addAction("failure")
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).registerReceiver(receiver, filter)
    }

    override fun after() {
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext<Context>()).unregisterReceiver(receiver)
        System.clearProperty(ApiUrls.BASE_URL_SETTING)
        server.stop()
    }

    /** Runs the main looper, where Volley answers, until a broadcast with this action and id arrives. */
    fun await(action: String, requestId: Int): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            broadcasts.firstOrNull { it.action == action && it.getIntExtra("requestid", -1) == requestId }?.let {
                broadcasts.remove(it)
                return it
            }
            Thread.sleep(10)
        }
        throw AssertionError("no \"$action\" broadcast for request $requestId; got ${broadcasts.map { it.action + " " + it.extras }}")
    }

    /**
     * Waits until the screens' requests are answered (no answer for half a second), as a user waits
     * for a screen to load: screens hear every answer, also to another screen's repeat of a request.
     */
    fun settle() {
        var seen = -1
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (broadcasts.size != seen) {
                seen = broadcasts.size
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(10)
        }
    }

    /** Signs up (with MPN type [mpnType]), opens the verify link the server mailed and signs in. */
    fun signUpAndLogin(email: String, password: String, mpnType: Int = 1) {
        UserAuthContainer.createAccount(SignUpModel("Ann", "Lee", email, password, mpnType))
        await("success", 3)
        openLink(server.lastMailTo(email))
        UserAuthContainer.loginAccount(LoginModel(email, password))
        await("success", 4)
    }

    fun openLink(link: String?) {
        assertNotNull(link)
        val connection = URL(link).openConnection() as HttpURLConnection
        check(connection.responseCode == 200) { "link answered ${connection.responseCode}" }
        connection.disconnect()
    }

    companion object {
        private val started = LinkedHashSet<Activity>()
        private val resumed = HashSet<Activity>()
    }
}
