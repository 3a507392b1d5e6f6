/*
 * Checks that a FullScreenDialogFragment's receiver hears local broadcasts while the dialog is
 * shown and stops hearing them once it is dismissed.
 */
package app.dialog2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FullScreenDialogFragmentTest {

    // The screens' results reach a dialog's receiver only while the dialog is started.
    @Test
    fun receiverHearsResultsOnlyWhileStarted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val dialog = FullScreenDialogFragment()
        dialog.receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.action!!)
            }
        }
        dialog.show(activity.supportFragmentManager, "dialog")
        // executePendingTransactions runs the show at once, so the dialog is started and its
        // receiver registered before the broadcast is sent.
        activity.supportFragmentManager.executePendingTransactions()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("success"))
        // LocalBroadcastManager delivers sendBroadcast through the main looper, so idling it is
        // what lets the receiver run.
        ShadowLooper.idleMainLooper()

        dialog.dismiss()
        activity.supportFragmentManager.executePendingTransactions()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("failure"))
        ShadowLooper.idleMainLooper()

        // Only success was sent while the dialog was started; failure in the list would mean the
        // receiver outlived the dismiss.
        assertEquals(listOf("success"), heard)
    }
}
