package com.zalrarix.incyte.ui.factOrFiction

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Fact-or-fiction trivia. */
class FactOrFictionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fact_or_fiction)
    }
}
