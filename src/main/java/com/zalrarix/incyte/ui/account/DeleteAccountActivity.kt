package com.zalrarix.incyte.ui.account

import android.os.Bundle
import android.view.View
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.SplashActivity
import com.zalrarix.incyte.ui.core.BaseActivity

/** Tells the user the account is deleted; Continue starts the app afresh, as after logging out. */
class DeleteAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)
        findViewById<View>(R.id.btnDeleteAccountContinue)!!.setOnClickListener { navigateTo(SplashActivity::class.java) }
    }
}
