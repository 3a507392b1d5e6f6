package com.zalrarix.incyte.ui.onboardingscreens

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.gettingStarted.GettingStartedActivity

/** First screen for a new user: what the app does, then on to getting started. */
class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        trackScreen("welcome_screen")
        findViewById<View>(R.id.btnGetStarted)!!.setOnClickListener {
            startActivity(Intent(this, GettingStartedActivity::class.java))
            finish()
        }
    }
}
