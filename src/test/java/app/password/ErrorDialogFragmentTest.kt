/*
 * Checks ErrorDialogFragment's password change: with matching new passwords the change reaches the
 * server, and with a mismatched confirmation an error is shown and nothing is sent. openDialog
 * fills the three fields of a freshly shown dialog, taps its update text and returns the dialog's
 * view for the checks.
 */
package app.password

import com.zalrarix.incyte.ui.tap
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.models.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ErrorDialogFragmentTest {
    @get:Rule
    val server = StandInServerRule()

    private fun openDialog(current: String, new: String, confirm: String): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ErrorDialogFragment()
        dialog.show(activity.supportFragmentManager, "password")
        // executePendingTransactions makes the dialog's view exist before requireView is called.
        activity.supportFragmentManager.executePendingTransactions()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.etCurrentPassword)!!.setText(current)
        view.findViewById<EditText>(R.id.etNewPassword)!!.setText(new)
        view.findViewById<EditText>(R.id.etConfirmNewPassword)!!.setText(confirm)
        view.findViewById<View>(R.id.tvUpdatePassword)!!.tap()
        return view
    }

    @Test
    fun savingChangesThePasswordOnTheServer() {
        server.signUpAndLogin("pat@example.org", "Secret-55")

        openDialog("Secret-55", "Better-77", "Better-77")

        server.await("success", 31)
        // Signing in again with the new password and getting request 4's success shows that the
        // server took the change.
        UserAuthContainer.loginAccount(LoginModel("pat@example.org", "Better-77"))
        server.await("success", 4)
    }

    @Test
    fun mismatchedConfirmationIsShownAndNothingIsSent() {
        server.signUpAndLogin("sam@example.org", "Secret-55")

        val view = openDialog("Secret-55", "Better-77", "Better-78")

        // Idling lets any work the tap posted run before the error and the broadcasts are
        // inspected.
        ShadowLooper.idleMainLooper()
        assertEquals(view.context.getString(R.string.password_not_same_validation),
            view.findViewById<TextInputLayout>(R.id.tilConfirmNewPassword)!!.error)
        // The rule records every success and failure broadcast, so no entry with request id 31
        // means no password request was answered.
        assertTrue(server.broadcasts.none { it.getIntExtra("requestid", -1) == 31 })
    }
}
