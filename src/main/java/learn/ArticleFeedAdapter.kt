/*
 * Shows ArticleData rows through ListAdapter, which diffs each submitted list with
 * ItemDiffCallback(10). For each visible position it calls onBindViewHolder. Each row is inflated
 * from item_article and filled with the article's title and formatted read time, and a tap calls
 * onItemClick with that row's article.
 */
package learn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.x1_2
import app.dialogs.ItemDiffCallback
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.ArticleData

/**
 * Rows of articles (the feed's list, the saved tab), each with its title and read time. A tap on a
 * row hands its article to onItemClick.
 */
@Suppress("UNCHECKED_CAST")
class ArticleFeedAdapter : ListAdapter<ArticleData, x1_2>(ItemDiffCallback(10) as DiffUtil.ItemCallback<ArticleData>) {

    /**
     * Null until a caller sets it. A tap then does nothing, because the click uses a safe call.
     */
    @JvmField
    var onItemClick: ((ArticleData) -> Any?)? = null

    class ArticleViewHolder(view: View) : x1_2(view) {
        val title: MaterialTextView = ViewCompat.requireViewById(view, R.id.tvArticleTitle)
        val readTime: MaterialTextView = ViewCompat.requireViewById(view, R.id.tvArticleReadTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): x1_2 =
        ArticleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false))

    override fun onBindViewHolder(holder: x1_2, position: Int) {
        val article = getItem(position)
        // This cast holds because onCreateViewHolder returns an ArticleViewHolder for every view
        // type.
        holder as ArticleViewHolder
        holder.title.text = article.title
        // The read time is the format argument of the article_read_time string.
        holder.readTime.text = holder.itemView.context.getString(R.string.article_read_time, article.content.readTime)
        holder.itemView.setOnClickListener { onItemClick?.invoke(article) }
    }
}
