package com.zalrarix.incyte.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.createPin.CreatePinActivity
import com.zalrarix.incyte.ui.login.PinEntryActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity
import com.zalrarix.incyte.ui.onboardingscreens.WelcomeActivity

/**
 * Launch screen. After a moment it opens the next screen from what is stored: onboarding when no
 * user is stored, login after "Forgot PIN", PIN creation for a user without a PIN and PIN entry
 * otherwise.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler(Looper.getMainLooper()).postDelayed({ navigateTo(nextScreen()) }, SPLASH_DELAY_MS)
    }

    private fun nextScreen(): Class<*> = when {
        !UserAuthContainer.isUserAvailable() -> WelcomeActivity::class.java
        isPinResetRequested -> LoginActivity::class.java
        !UserAuthContainer.isUserPinAvailable() -> CreatePinActivity::class.java
        else -> PinEntryActivity::class.java
    }

    companion object {
        const val SPLASH_DELAY_MS = 1500L

        /** Set when the user logs out from PIN entry: the next login creates a new PIN, which clears it. */
        @JvmField
        var isPinResetRequested = false

        /** Set while the user changes the PIN from the profile, so the new one is confirmed. */
        @JvmField
        var isChangingPin = false
    }
}
