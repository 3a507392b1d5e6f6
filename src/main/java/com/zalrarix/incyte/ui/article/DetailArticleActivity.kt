package com.zalrarix.incyte.ui.article

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.ScreenCallback
import app.util.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.devmenu.b_2
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.models.ResourceStatus
import com.zalrarix.incyte.models.SaveArticleResourceStatusModel
import com.zalrarix.incyte.ui.core.BaseActivity
import learn.ArticleFeedAdapter

/** One article, and under it the articles of its category. */
class DetailArticleActivity : BaseActivity() {

    /** The article shown, as the opening screen passed it ("selectedArticle"). */
    val currentArticle: ArticleData?
        get() = intent.getParcelableExtra("selectedArticle")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_article)
        showArticle()
    }

    /** Whether the article is saved, as the bookmark shows it. */
    var isSaved = 0

    /** Shows the article, marks it read on the server and joins the bookmark and video buttons. */
    private fun showArticle() {
        val article = currentArticle ?: return
        isSaved = article.isSaved ?: 0
        requireViewById<TextView>(R.id.tvArticleTitle).text = article.title
        requireViewById<TextView>(R.id.tvArticleBody).text =
            Html.fromHtml(article.content.contentBody ?: "", Html.FROM_HTML_MODE_COMPACT)
        val bookmark = requireViewById<ImageView>(R.id.ivArticleBookmark)
        bookmark.isSelected = isSaved == 1
        bookmark.setOnClickListener { saveStatus(1 - isSaved) }
        val play = requireViewById<View>(R.id.ivArticlePlay)
        val videoUrl = article.content.videoUrl
        if (article.subtype == "video" && videoUrl != null) {
            play.setOnClickListener(b_2(4, ViewUtils.resolveImageUrl(videoUrl), this))
        } else {
            ViewUtils.hide(play)
        }
        saveStatus(isSaved)
        // The articles of its category; a tap opens one, the one shown excepted (ScreenCallback kind 6).
        val related = ArticleFeedAdapter().also { it.onItemClick = ScreenCallback(this, 6) }
        requireViewById<RecyclerView>(R.id.rvRelatedArticles).adapter = related
        related.submitList(ArticleContainer.getArticleListByCategory(article.category))
    }

    /** Sends the article as read with the given saved flag. */
    private fun saveStatus(saved: Int) {
        isSaved = saved
        requireViewById<View>(R.id.ivArticleBookmark).isSelected = saved == 1
        val status = ResourceStatus(currentArticle?.isLiked ?: 0, 1, saved, currentArticle?.id)
        ArticleContainer.saveArticleStatusToServer(SaveArticleResourceStatusModel(listOf(status)))
    }
}
