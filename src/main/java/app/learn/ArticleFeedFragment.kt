/*
 * Shows the learning feed tab. It inflates the feed layout into an ArticleFeedBinding, attaches an
 * ArticleFeedAdapter whose item clicks open DetailArticleActivity, and asks ArticleContainer for
 * the user's feed each time the fragment resumes. The binding exists only between a successful
 * onCreateView and onDestroyView, and onViewCreated depends on it being set. A ResponseReceiver is
 * built in onViewCreated and registered on the host activity from onStart to onStop; the fragment
 * lifecycle runs onViewCreated before onStart, so it exists by then. refreshFeed shows the
 * progress overlay before the request and, without a network, offers a retry that calls
 * refreshFeed again.
 */
package app.learn

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.ui.article.DetailArticleActivity
import feedbinding.ArticleFeedBinding
import app.dialog2.LaunchSource
import app.dialog2.LoggingFragment
import learn.ArticleFeedAdapter
import androidx.viewbinding.ViewBindings as ViewFinder
import app.receiver.ResponseReceiver
import app.util.ViewUtils

class ArticleFeedFragment : LoggingFragment() {

    companion object {
        const val initialTab = 0
    }

    val articleList: ArrayList<ArticleData> = ArrayList()
    /**
     * Found by id in onViewCreated rather than through the binding, so it stays null if the layout
     * has no progressOverlay view, and every use goes through a safe call.
     */
    var progressOverlay: View? = null

    /**
     * Set only by a successful onCreateView and cleared in onDestroyView, so the fragment does not
     * keep the destroyed view tree between view recreations.
     */
    var binding: ArticleFeedBinding? = null

    /**
     * Created with the fragment, so the same adapter instance is reattached each time the view is
     * recreated.
     */
    val articleAdapter = ArticleFeedAdapter()

    /**
     * Assigned in onViewCreated; reading it before then, for example in a registration that ran
     * earlier, throws UninitializedPropertyAccessException.
     */
    private lateinit var broadCastReceiver: ResponseReceiver

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the framework attaches the root
        // that onCreateView returns.
        val view = inflater.inflate(R.layout.fragment_learn, container, false)
        // Tracks the first view that could not be found, for the error message
        var missingId = R.id.bookmarkImageView
        val bookmarkImageView = ViewFinder.findChildViewById(view, R.id.bookmarkImageView) as AppCompatImageView?
        if (bookmarkImageView != null) {
            // Each lookup runs only if the previous one succeeded, and missingId moves to the next
            // id just before its lookup; so if dividerView is absent, missingId is still
            // R.id.dividerView when control falls through to the throw.
            missingId = R.id.categoryItemTextView
            val categoryItemTextView = ViewFinder.findChildViewById(view, R.id.categoryItemTextView) as MaterialTextView?
            if (categoryItemTextView != null) {
                missingId = R.id.dividerView
                val dividerView = ViewFinder.findChildViewById<View>(view, R.id.dividerView)
                if (dividerView != null) {
                    missingId = R.id.featuredContainer
                    val featuredContainer = ViewFinder.findChildViewById(view, R.id.featuredContainer) as ConstraintLayout?
                    if (featuredContainer != null) {
                        missingId = R.id.feedNestedScrollView
                        val feedNestedScrollView =
                            ViewFinder.findChildViewById(view, R.id.feedNestedScrollView) as NestedScrollView?
                        if (feedNestedScrollView != null) {
                            missingId = R.id.imageViewPreview
                            val imageViewPreview =
                                ViewFinder.findChildViewById(view, R.id.imageViewPreview) as ShapeableImageView?
                            if (imageViewPreview != null) {
                                missingId = R.id.noContentTextView
                                val noContentTextView =
                                    ViewFinder.findChildViewById(view, R.id.noContentTextView) as MaterialTextView?
                                if (noContentTextView != null) {
                                    missingId = R.id.playButtonImageView
                                    val playButtonImageView =
                                        ViewFinder.findChildViewById(view, R.id.playButtonImageView) as AppCompatImageView?
                                    if (playButtonImageView != null) {
                                        missingId = R.id.readTimeItemTextView
                                        val readTimeItemTextView =
                                            ViewFinder.findChildViewById(view, R.id.readTimeItemTextView) as MaterialTextView?
                                        if (readTimeItemTextView != null) {
                                            missingId = R.id.recyclerViewLearnItem
                                            val recyclerViewLearnItem =
                                                ViewFinder.findChildViewById(view, R.id.recyclerViewLearnItem) as RecyclerView?
                                            if (recyclerViewLearnItem != null) {
                                                missingId = R.id.titleDescriptionTextView
                                                val titleDescriptionTextView =
                                                    ViewFinder.findChildViewById(view, R.id.titleDescriptionTextView) as MaterialTextView?
                                                if (titleDescriptionTextView != null) {
                                                    missingId = R.id.titleItemTextView
                                                    val titleItemTextView =
                                                        ViewFinder.findChildViewById(view, R.id.titleItemTextView) as MaterialTextView?
                                                    if (titleItemTextView != null) {
                                                        missingId = R.id.unreadTextView
                                                        val unreadTextView =
                                                            ViewFinder.findChildViewById(view, R.id.unreadTextView) as MaterialTextView?
                                                        if (unreadTextView != null) {
                                                            // The cast assumes the layout root is a
                                                            // ConstraintLayout; any other root type throws
                                                            // ClassCastException here.
                                                            val root = view as ConstraintLayout
                                                            binding = ArticleFeedBinding(
                                                                root, bookmarkImageView, categoryItemTextView,
                                                                dividerView, featuredContainer, feedNestedScrollView,
                                                                imageViewPreview, noContentTextView, playButtonImageView,
                                                                readTimeItemTextView, recyclerViewLearnItem,
                                                                titleDescriptionTextView, titleItemTextView, unreadTextView
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // view that was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * With a network, shows the overlay if there is one and requests the feed; without one, the
     * error's retry action calls refreshFeed again, so every retry re-checks connectivity.
     */
    fun refreshFeed() {
        if (ViewUtils.isNetworkAvailable()) {
            progressOverlay?.let {
                ViewUtils.setVisibility(it, View.VISIBLE)
            }
            ArticleContainer.getUserFeedDetailsFromServer()
        } else {
            ViewUtils.showNetworkError(this) { refreshFeed() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from DetailArticleActivity, so
        // the feed is requested again each time the fragment returns to the foreground.
        refreshFeed()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        // Registered on the host activity and unregistered with the same activity in onStop, so
        // the receiver is active only while the fragment is started.
        ViewUtils.registerReceiver(requireActivity(), broadCastReceiver)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStop() {
        super.onStop()
        ViewUtils.unregisterReceiver(requireActivity(), broadCastReceiver)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressOverlay = view.findViewById(R.id.progressOverlay)
        // Raises the overlay above its sibling views so that it covers the feed content when
        // shown.
        progressOverlay?.bringToFront()

        (binding!!.recyclerViewLearnItem as RecyclerView).adapter = articleAdapter
        // Bound method reference, so a click on any adapter item calls openArticle with that item.
        articleAdapter.onItemClick = ::openArticle

        // Created per view, so a recreated view gets a fresh receiver before the next onStart
        // registers it.
        broadCastReceiver = ResponseReceiver(this, 23)
    }

    fun openArticle(item: ArticleData) {
        val intent = Intent(requireContext(), DetailArticleActivity::class.java)
        // The whole ArticleData goes into the intent, so ArticleData must be Parcelable or
        // Serializable for this putExtra overload to compile.
        intent.putExtra("selectedArticle", item)
        // Sent under launchedFromKey together with the article, marking the launch as
        // ARTICLE_DETAIL_FROM_FEED.
        intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_FEED.launchPath)
        startActivity(intent)
    }
}
