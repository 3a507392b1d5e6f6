package com.zalrarix.incyte.ui.loginAccount

import android.os.Bundle
import android.support.v4.media.b_2
import app.receiver.ResponseReceiver
import com.google.android.material.textfield.TextInputEditText
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/**
 * Asks the server to send a password reset link to the email entered. On success
 * (ResponseReceiver mode 25) it closes and hands the email back to the login screen.
 */
class ForgotPasswordActivity : BaseActivity() {

    lateinit var binding: b_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        binding = b_2(
            findViewById(R.id.clForgotPasswordRoot), findViewById(R.id.tvForgotPasswordBack),
            findViewById(R.id.etForgotPasswordEmail), findViewById(R.id.tilForgotPasswordEmail),
            findViewById(R.id.tvForgotPasswordSend), findViewById(R.id.tvForgotPasswordHint), 0
        )
        (binding.d as TextInputEditText).setText(intent.getStringExtra("emailIdText"))
        binding.c.setOnClickListener { finish() }
        binding.f.setOnClickListener(com.amplifyframework.devmenu.b_2(12, this, binding))
        receiver = ResponseReceiver(this, 25)
        trackScreen("forgot_password_screen")
    }
}
