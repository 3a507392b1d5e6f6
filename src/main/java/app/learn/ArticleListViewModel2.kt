/*
 * Shows the user's saved articles. It binds a RecyclerView and an empty-state text, loads the list
 * with ArticleContainer.getSavedArticleListFromRealm(1) both in onViewCreated and on every
 * onResume, and switches between the list and the empty text in updateSavedViews. updateSavedViews
 * is also called by the parent pager when this tab is selected, and it works on whatever list was
 * loaded last.
 */
package app.learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.models.ArticleData
import app.dialog2.LoggingFragment
import app.binding.FragmentSeverityBinding
import learn.ArticleFeedAdapter
import app.dialogs.ScreenCallback
import androidx.viewbinding.ViewBindings as ViewFinder
import app.util.ViewUtils

class ArticleListViewModel2 : LoggingFragment() {

    companion object {
        const val initialTab = 0
    }

    private var binding: FragmentSeverityBinding? = null

    /**
     * Lives as long as the fragment, so it survives view recreation and is reattached in
     * onViewCreated.
     */
    private val savedAdapter = ArticleFeedAdapter()

    /**
     * Starts empty, so updateSavedViews shows the empty text until a load finds articles.
     */
    private var savedArticles: List<ArticleData> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_saved, container, false)
        // Tracks the first view that could not be found, for the error message
        var missingId = R.id.rvSavedArticleList
        val rvSavedArticleList = ViewFinder.findChildViewById(view, R.id.rvSavedArticleList) as RecyclerView?
        if (rvSavedArticleList != null) {
            missingId = R.id.tvNoSavedData
            val tvNoSavedData = ViewFinder.findChildViewById(view, R.id.tvNoSavedData) as MaterialTextView?
            if (tvNoSavedData != null) {
                val root = view as ConstraintLayout
                binding = FragmentSeverityBinding(root, rvSavedArticleList, tvNoSavedData, 0)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        savedArticles = ArticleContainer.getSavedArticleListFromRealm(1)
        updateSavedViews()
        // Rebinds every visible row after the reload, even when updateSavedViews took the empty
        // branch and submitted nothing.
        savedAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rvSavedArticleList.apply {
            adapter = savedAdapter
            // Clicks on saved items are routed to a ScreenCallback that holds this fragment.
            savedAdapter.onItemClick = ScreenCallback(this@ArticleListViewModel2, 12)
        }
        savedArticles = ArticleContainer.getSavedArticleListFromRealm(1)
        updateSavedViews()
    }

    /**
     * Requires the binding, so call it only while the view exists. On an empty list nothing is
     * submitted, which means the adapter keeps its previous items while the RecyclerView is
     * hidden.
     */
    fun updateSavedViews() {
        if (savedArticles.isNotEmpty()) {
            savedAdapter.submitList(savedArticles)
            ViewUtils.show(binding!!.rvSavedArticleList)
            ViewUtils.hide(binding!!.tvNoSavedData)
        } else {
            ViewUtils.hide(binding!!.rvSavedArticleList)
            ViewUtils.show(binding!!.tvNoSavedData)
        }
    }
}
