/*
 * Shows the static FAQ layout. It sets no listeners and loads no data.
 */
package com.zalrarix.incyte.ui.account.faq

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Frequently asked questions. */
class FaqsScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faqs_screen)
    }
}
