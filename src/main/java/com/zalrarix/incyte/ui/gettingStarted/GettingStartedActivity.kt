package com.zalrarix.incyte.ui.gettingStarted

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.receiver.ResponseReceiver
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.createAccount.SignupActivity
import com.zalrarix.incyte.ui.loginAccount.LoginActivity

/**
 * Choice between creating an account and logging in. On opening it asks the server whether this
 * version of the app needs an update; the answer comes back through ResponseReceiver mode 17.
 */
class GettingStartedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_getting_started)
        receiver = ResponseReceiver(this, 17)
        trackScreen("getting_started_screen")
        findViewById<View>(R.id.btnCreateAccount)!!.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }
        findViewById<View>(R.id.btnLogIn)!!.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        AppUpgradeContainer.getAppUpdateDataFromServer()
    }
}
