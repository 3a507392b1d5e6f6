/*
 * Shows how other users answered a trivia fact. On create it binds the result views and asks the
 * server for the trends of the fact passed in, with the loading overlay shown while the mode 16
 * receiver waits for the reply.
 */
package com.zalrarix.incyte.ui.factOrFiction

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.FactOrFictionResultBinding
import app.receiver.ResponseReceiver
import com.zalrarix.incyte.containers.factOrFiction.FactOrFictionContainer
import com.zalrarix.incyte.models.PeldeNorData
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
        showTrends()
    }

    /** Asks the server how everyone answered the fact passed in ("peldeNorData"). */
    private fun showTrends() {
        // The receiver is set before the request, so the reply has a handler.
        receiver = ResponseReceiver(this, 16)
        loadingOverlay?.visibility = View.VISIBLE
        // If the extra is missing, a null id is passed to the request.
        FactOrFictionContainer.getTriviaTrendsFromServer(intent.getParcelableExtra<PeldeNorData>("peldeNorData")?.id)
    }
}
