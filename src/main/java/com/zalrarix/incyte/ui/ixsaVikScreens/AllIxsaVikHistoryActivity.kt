package com.zalrarix.incyte.ui.ixsaVikScreens

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** The history of the user's blood counts. */
class AllIxsaVikHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_ixsavik_history)
    }
}
