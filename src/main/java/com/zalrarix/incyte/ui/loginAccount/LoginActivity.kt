/*
 * Sets up the login form and routes its actions. onCreate binds the views, fills in the email from
 * the intent, attaches the text watchers and click listeners, registers the launcher for the
 * forgot-password screen and installs the receiver. login shows the overlay and hands the model to
 * UserAuthContainer, whose answer arrives through the receiver. loginUser and the launcher's
 * callback both report through showMessage, which reveals the emailSentText view.
 */
package com.zalrarix.incyte.ui.loginAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.listeners.ErrorClearingWatcher
import app.login.listeners.LoginClickListener
import app.receiver.ResponseReceiver
import com.google.android.material.textfield.TextInputEditText
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.models.LoginModel
import com.zalrarix.incyte.ui.core.BaseActivity
import databinding.FactOrFictionBinding

/**
 * Email and password login. Its answers come back through ResponseReceiver mode 26: a verified
 * account goes on to PIN entry or PIN creation, an unverified one or a wrong password gets a
 * dialog. Forgot password returns the email it was sent to.
 */
class LoginActivity : BaseActivity() {

    lateinit var binding: FactOrFictionBinding
    /**
     * This has to be registered in onCreate, before the activity starts, because registering later
     * in the lifecycle throws.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        binding = FactOrFictionBinding(
            findViewById<ConstraintLayout>(R.id.clLoginRoot), findViewById(R.id.tilLoginEmail),
            findViewById(R.id.etLoginEmail), findViewById(R.id.tilLoginPassword), findViewById(R.id.etLoginPassword),
            findViewById(R.id.btnLogin), findViewById(R.id.btnForgotPassword), findViewById(R.id.tvEmailSent)
        )
        val email = binding.emailEditText as TextInputEditText
        email.setText(intent.getStringExtra("UserEmailId"))
        if (intent.getBooleanExtra("EmailSent", false)) {
            // With EmailSent set, the email just filled in is only reported as the address the
            // link went to. No login is attempted.
            loginUser(email.text.toString())
        }
        email.addTextChangedListener(ErrorClearingWatcher(binding, 0))
        (binding.passwordEditText as TextInputEditText).addTextChangedListener(ErrorClearingWatcher(binding, 1))
        binding.loginButton.setOnClickListener(LoginClickListener(this, binding, 0))
        binding.forgotPasswordText.setOnClickListener(LoginClickListener(this, binding, 1))
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val sentTo = result.data?.getStringExtra("forgotPasswordEmailId")
            // This needs both RESULT_OK and a non-null email. Cancelling the forgot-password
            // screen, or a result without the extra, leaves the field and the message unchanged.
            if (result.resultCode == RESULT_OK && sentTo != null) {
                email.setText(sentTo)
                showMessage(getString(R.string.password_reset_sent, sentTo))
            }
        }
        receiver = ResponseReceiver(this, 26)
        trackScreen("login_screen")
    }

    fun login(model: LoginModel) {
        // If progressOverlay is null, the request is still sent, just without the overlay.
        progressOverlay?.visibility = View.VISIBLE
        UserAuthContainer.loginAccount(model)
    }

    /** Tells the user that the verification link went to [email]. */
    fun loginUser(email: String) {
        showMessage(getString(R.string.email_sent_message, email))
    }

    /**
     * Both messages use the same view, so a later call replaces the earlier text.
     */
    private fun showMessage(message: String) {
        (binding.emailSentText as TextView).apply {
            text = message
            visibility = View.VISIBLE
        }
    }
}
