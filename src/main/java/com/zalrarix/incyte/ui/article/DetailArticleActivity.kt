package com.zalrarix.incyte.ui.article

import android.os.Bundle
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.ui.core.BaseActivity

/** One article. */
class DetailArticleActivity : BaseActivity() {

    /** The article shown, as the opening screen passed it ("selectedArticle"). */
    val currentArticle: ArticleData?
        get() = intent.getParcelableExtra("selectedArticle")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_article)
    }
}
