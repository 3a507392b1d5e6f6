package com.zalrarix.incyte.ui.login

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DispatchFunction
import app.login.PinEntryBinding
import app.receiver.ResponseReceiver
import app.util.ViewUtils
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/**
 * Asks for the stored PIN: on app start for a known user, and when the app comes back from the
 * background (extra "fromBackground", then the right PIN returns to the screen left). After too
 * many wrong PINs, or on "forgot PIN", the user logs out and logs in again (ResponseReceiver mode
 * 24).
 */
class PinEntryActivity : BaseActivity() {

    lateinit var binding: PinEntryBinding

    @JvmField
    var remainingAttempts = MAX_ATTEMPTS

    @JvmField
    var isReauthentication = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_entry)
        binding = PinEntryBinding(
            findViewById<ConstraintLayout>(R.id.clPinEntryRoot), findViewById(R.id.tilPinEntry),
            findViewById(R.id.etPinEntry), findViewById(R.id.btnPinEntryContinue), findViewById(R.id.btnForgotPin)
        )
        isReauthentication = intent.getBooleanExtra("fromBackground", false)
        binding.continueButton.setOnClickListener(com.amplifyframework.devmenu.b_2(11, binding, this))
        binding.forgotPinText.setOnClickListener {
            ViewUtils.showAlertDialog(
                this, getString(R.string.forgot_pin_message), getString(R.string.log_in),
                getString(R.string.cancel), DispatchFunction(this, 10), 1
            )
        }
        receiver = ResponseReceiver(this, 24)
        trackScreen("pin_entry_screen")
    }

    /** After the background, Back can't pass the PIN: the app goes to the background and the prompt stays. */
    override fun onBackPressed() {
        if (isReauthentication) moveTaskToBack(true) else super.onBackPressed()
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
