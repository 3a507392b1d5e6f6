package com.zalrarix.incyte.ui.inAppMessage

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.InAppMessageBinding
import app.receiver.ResponseReceiver
import app.types.InAppMessageType
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.inAppMessage.InAppMessageContainer
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.ui.core.BaseActivity

/** A message shown after the user tracks something. */
class InAppMessageActivity : BaseActivity() {

    lateinit var binding: InAppMessageBinding

    /** The message of the tracked activity, shown on its own card; null when there is none. */
    var inAppMessageId: Int? = null

    var inAppMessageType: InAppMessageType? = null

    /** The articles related to the messages. */
    val relatedArticleAdapter = RelatedArticleAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_message)
        binding = InAppMessageBinding(ActivityCompat.requireViewById(this, android.R.id.content))
        binding.rvAfbRelatedArticle.adapter = relatedArticleAdapter
        inAppMessageType = intent.getSerializableExtra("inAppMessageType") as InAppMessageType?
        if (intent.hasExtra("activityInAppMessageId")) inAppMessageId = intent.getIntExtra("activityInAppMessageId", 0)
        receiver = ResponseReceiver(this, 21)
        performAction()
    }

    /** Asks the server for the messages named in the intent: a blood count's, or a symptom's and its activity's. */
    fun performAction() {
        val ids = intent.getIntegerArrayListExtra("inAppMessageIds") ?: ArrayList<Int>().apply {
            listOf("symptomInAppMessageId", "activityInAppMessageId", "mpnInAppMessageIds").filter { intent.hasExtra(it) }
                .forEach { add(intent.getIntExtra(it, 0)) }
        }
        binding.loaderForAFB.visibility = View.VISIBLE
        InAppMessageContainer.getAFBContent(ids)
    }

    /** One row per article: its title. */
    class RelatedArticleAdapter : ListAdapter<ArticleData, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ArticleData>() {
        override fun areItemsTheSame(oldItem: ArticleData, newItem: ArticleData) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ArticleData, newItem: ArticleData) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position).title
        }
    }
}
