/*
 * Shows the sign-up email check screen with the address taken from "UserEmailId". Log in passes
 * the email on to LoginActivity and closes this screen. Resend shows the overlay and asks
 * UserContainer to send the verification email again.
 */
package com.zalrarix.incyte.ui.checkEmail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.receiver.ResponseReceiver
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.EmailForVerificationMail
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity

/**
 * Shown after sign-up: the user opens the link sent to [email], then logs in. The email can be
 * sent again; the answer comes back through ResponseReceiver mode 14.
 */
class CheckEmailActivity : BaseActivity() {

    var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_email)
        // A missing extra gives an empty email rather than null.
        email = intent.getStringExtra("UserEmailId").orEmpty()
        findViewById<TextView>(R.id.tvCheckEmailMessage)!!.text = getString(R.string.check_email_message, email)
        findViewById<View>(R.id.btnCheckEmailLogIn)!!.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("UserEmailId", email))
            // Closing this screen keeps Back from returning to it after login opens.
            finish()
        }
        findViewById<View>(R.id.btnResendEmail)!!.setOnClickListener {
            progressOverlay?.visibility = View.VISIBLE
            UserContainer.triggerResendVerificationEmail(EmailForVerificationMail(email))
        }
        // Set in onCreate, before onStart, so BaseActivity registers it in time for resend
        // answers.
        receiver = ResponseReceiver(this, 14)
        // Logs a "Screen_Viewed" event whose screen_name is "check_email_screen".
        trackScreen("check_email_screen")
    }
}
