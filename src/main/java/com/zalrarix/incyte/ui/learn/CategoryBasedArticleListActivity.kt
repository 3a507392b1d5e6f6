/*
 * Shows one category's title and the articles stored for it. onCreate sets the layout and then
 * calls showArticles, which reads the category from the intent, attaches an adapter to the list
 * and fills it from ArticleContainer.
 */
package com.zalrarix.incyte.ui.learn

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ScreenCallback
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.models.Category
import com.zalrarix.incyte.ui.core.BaseActivity
import learn.ArticleFeedAdapter

/** The articles of one category. */
class CategoryBasedArticleListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_based_article_list)
        // This must run after setContentView, because requireViewById throws if the layout has no
        // such view.
        showArticles()
    }

    /** The category the browse tab passed ("selectedCategory"), its title and its stored articles. */
    private fun showArticles() {
        // If the extra is missing, category is null: the title shows empty and the article lookup
        // gets a null id.
        val category = intent.getParcelableExtra<Category>("selectedCategory")
        requireViewById<TextView>(R.id.tvCategoryTitle).text = category?.title
        val adapter = ArticleFeedAdapter()
        adapter.onItemClick = ScreenCallback(this, 10)
        requireViewById<RecyclerView>(R.id.rvCategoryArticles).adapter = adapter
        adapter.submitList(ArticleContainer.getArticleListByCategory(category?.categoryId))
    }
}
