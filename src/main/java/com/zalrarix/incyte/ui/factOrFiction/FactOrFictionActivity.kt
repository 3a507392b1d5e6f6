package com.zalrarix.incyte.ui.factOrFiction

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.FactOrFictionResultBinding
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.ui.core.BaseActivity

/** Fact-or-fiction trivia. */
class FactOrFictionActivity : BaseActivity() {

    lateinit var binding: FactOrFictionResultBinding

    /** The loading overlay. */
    val loadingOverlay: View? get() = progressOverlay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fact_or_fiction)
        binding = FactOrFictionResultBinding(ActivityCompat.requireViewById(this, android.R.id.content))
    }
}
