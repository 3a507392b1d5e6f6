package com.zalrarix.incyte.ui.inAppMessage

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** A message shown after the user tracks something. */
class InAppMessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_message)
    }
}
