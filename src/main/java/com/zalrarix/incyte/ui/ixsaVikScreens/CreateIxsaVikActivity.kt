package com.zalrarix.incyte.ui.ixsaVikScreens

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Records blood counts or their targets. */
class CreateIxsaVikActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_ixsavik)
    }
}
