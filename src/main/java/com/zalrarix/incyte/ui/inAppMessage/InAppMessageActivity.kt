package com.zalrarix.incyte.ui.inAppMessage

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.View
import app.binding.InAppMessageBinding
import app.dialogs.ScreenCallback
import app.receiver.ResponseReceiver
import app.types.InAppMessageType
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.inAppMessage.InAppMessageContainer
import com.zalrarix.incyte.models.ResourceStatus
import com.zalrarix.incyte.models.SaveArticleResourceStatusModel
import com.zalrarix.incyte.ui.core.BaseActivity
import learn.ArticleFeedAdapter

/** A message shown after the user tracks something. */
class InAppMessageActivity : BaseActivity() {

    lateinit var binding: InAppMessageBinding

    /** The message of the tracked activity, shown on its own card; null when there is none. */
    var inAppMessageId: Int? = null

    var inAppMessageType: InAppMessageType? = null

    /** The articles related to the messages; a tap on one opens it (ScreenCallback kind 9). */
    val relatedArticleAdapter = ArticleFeedAdapter().also { it.onItemClick = ScreenCallback(this, 9) }

    /** The ids of the messages asked for. */
    val messageIds = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_message)
        binding = InAppMessageBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        binding.rvAfbRelatedArticle.adapter = relatedArticleAdapter
        inAppMessageType = intent.getSerializableExtra("inAppMessageType") as InAppMessageType?
        if (intent.hasExtra("activityInAppMessageId")) inAppMessageId = intent.getIntExtra("activityInAppMessageId", 0)
        receiver = ResponseReceiver(this, 21)
        performAction()
        findViewById<View>(R.id.btnAfbContinue)!!.setOnClickListener { onContinue() }
    }

    /** Continue tells the server the messages were read, and closes the screen. */
    fun onContinue() {
        InAppMessageContainer.saveAFBFeedbackStatusToServer(SaveArticleResourceStatusModel(messageIds.map { ResourceStatus(0, 1, 0, it) }))
        finish()
    }

    /** Asks the server for the messages named in the intent: a blood count's, or a symptom's and its activity's. */
    fun performAction() {
        messageIds.clear()
        messageIds.addAll(intent.getIntegerArrayListExtra("inAppMessageIds")
            ?: listOf("symptomInAppMessageId", "activityInAppMessageId", "mpnInAppMessageIds").filter { intent.hasExtra(it) }
                .map { intent.getIntExtra(it, 0) })
        binding.loaderForAFB.visibility = View.VISIBLE
        InAppMessageContainer.getAFBContent(messageIds)
    }
}
