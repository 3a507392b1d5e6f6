package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.types.InAppMessageType
import app.learn.ArticleFeedFragment
import app.learn.ArticleListViewModel
import app.learn.ViewModelFragment
import app.utils.changeVisibility
import app.utils.fromHtml
import app.utils.gone
import app.utils.toImageUrl
import app.utils.toReadTimeText
import app.utils.visible
import coil.load
import coil.size.Scale
import com.amplifyframework.devmenu.b_2
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.models.InAppMessageResponse
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity

/**
 * host is held as Any, and each handler below casts it to the one screen type it serves, so a
 * receiver built for one screen must only be driven through that screen's handler, or the cast
 * throws ClassCastException.
 */
class ResponseReceiver(val host: Any) : BroadcastReceiver() {
    private fun onInAppMessageResult(intent: Intent?) {
        val self = this.host as InAppMessageActivity
        val binding = self.binding
        // 8 is View.GONE. The loader is hidden before the null check, so it also goes away when no
        // intent arrives.
        binding.loaderForAFB.changeVisibility(8)
        binding.loaderForAFB.bringToFront()
        if (intent == null) {
            return
        }
        // Extract intent extras
        val requestId = intent.getIntExtra("requestid", 402)
        // Only the "success" and "failure" actions are handled. Any other action leaves the screen
        // unchanged apart from the hidden loader.
        when (intent.action) {
            "success" -> {
                if (requestId == 48) {
                    // get the in app message responses passed with the intent
                    val feedbackContentArrayList: ArrayList<InAppMessageResponse>? = intent.getParcelableArrayListExtra("GetAFBFeedbackContentKey")
                    if (feedbackContentArrayList != null) {
                        var filteredfeedbackContentArrayList: ArrayList<InAppMessageResponse> = feedbackContentArrayList
                        val inAppMessageId = self.inAppMessageId
                        // The any() check guarantees that first() below finds a match, because
                        // first() throws when nothing matches.
                        if (inAppMessageId != null && feedbackContentArrayList.any { it.id == inAppMessageId }) {
                            val selectedInAppMessage = feedbackContentArrayList.first { it.id == inAppMessageId }
                            val binding = self.binding
                            binding.cvActivityMessage.visible()
                            val content = selectedInAppMessage.content
                            content?.let { messageData ->
                                messageData.messagetitle?.let { binding.tvActivityMessageTitle.text = it }
                                val messageBody = messageData.messagebody?.let {
                                    // A tab is inserted after each <li> so list item text is
                                    // indented once the HTML is rendered. The same rewrite is
                                    // applied wherever a message body is rendered.
                                    fromHtml(it.replace("<li>", "<li>\t"))
                                }

                                binding.tvActivityMessageBody.text = messageBody
                            }

                            // remove the selected in app message from the list
                            filteredfeedbackContentArrayList = ArrayList(feedbackContentArrayList.filter {
                                it.id != inAppMessageId
                            })
                        }

                        // align the message to the start as soon as one message contains a list, else center it
                        for (item in filteredfeedbackContentArrayList) {
                            // Messages without a body do not vote. If no message has a body, the
                            // alignment is left as it was.
                            val messageBody = item.content?.messagebody ?: continue
                            if (!messageBody.contains("<li>")) {
                                binding.tvAfbMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                continue
                            }
                            binding.tvAfbMessage.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            break
                        }
                        // Exactly one message keeps its own title. Zero or several messages go to
                        // the merged branch, where an empty list yields an empty body.
                        if (filteredfeedbackContentArrayList.size == 1) {
                            val content = filteredfeedbackContentArrayList[0]
                            content.content?.messagetitle?.let { binding.tvAfbTitle.text = it }
                            val messageBody = content.content?.messagebody?.replace("<li>", "<li>\t")
                                ?.let { fromHtml(it) }
                            binding.tvAfbMessage.text = messageBody
                        } else {
                            // set the title to multiple messages if it's a Blood count in app message
                            if (self.inAppMessageType == InAppMessageType.IxsavikInAppMessage) {
                                binding.tvAfbTitle.text = self.resources.getString(R.string.in_app_title_multi_message)
                            }

                            var feedBackContentMessageBody = ""

                            filteredfeedbackContentArrayList.forEach {
                                val content = it.content ?: return@forEach
                                // The first message is written without leading breaks, and each
                                // later one is preceded by a blank line. For messages A and B the
                                // result is "<b>A</b> <br>bodyA \t\t <br><br> <b>B</b><br>bodyB
                                // \t\t".
                                if (!feedBackContentMessageBody.isBlank()) {

                                    feedBackContentMessageBody += " <br><br> <b>" + content.messagetitle + "</b><br>" + content.messagebody + " \t\t"
                                } else {

                                    // add the message body to the feedBackContentMessageBody
                                    feedBackContentMessageBody = ("<b>" + content.messagetitle + "</b> <br>" + content.messagebody + " \t\t")

                                }
                            }
                            val messageBody = feedBackContentMessageBody.replace("<li>", "<li>\t")
                                .let { fromHtml(it) }

                            binding.tvAfbMessage.text = messageBody

                        }

                        // for MpnInAppMessage or SymptomInAppMessage display the feedback image of the first message
                        // for IxsavikInAppMessage with more than one message display a static image, else the feedback image of the first message
                        when (self.inAppMessageType) {
                            InAppMessageType.MpnInAppMessage, InAppMessageType.SymptomInAppMessage -> {

                                filteredfeedbackContentArrayList[0].content?.feedbackimage?.let {
                                    val imageView = binding.afbArticleImg
                                    // An empty image string hides the image view. A null image
                                    // skips this block and leaves the view as it was.
                                    if (it.isEmpty()) {
                                        imageView.gone()
                                    } else {
                                        val imageUrl = it.toImageUrl()
                                        imageView.load(imageUrl)
                                    }

                                }

                            }
                            InAppMessageType.IxsavikInAppMessage -> {
                                if (filteredfeedbackContentArrayList.size > 1) {
                                    val imageView = binding.afbArticleImg
                                    // Several blood count messages have no single image of their
                                    // own, so a bundled drawable is fitted into the view instead.
                                    imageView.load(R.drawable.bc_inapp_image) {
                                        scale(Scale.FIT)
                                    }

                                } else {
                                    filteredfeedbackContentArrayList[0].content?.feedbackimage?.let {
                                        val imageView = binding.afbArticleImg
                                        val imageUrl = it.toImageUrl()
                                        imageView.load(imageUrl)

                                    }
                                }
                            }
                            else -> {}
                        }
                        // sort the feedBackContentArrayList array by the id in desending order
                        if (filteredfeedbackContentArrayList.size > 1) {
                            // Descending by id, so for ids 3, 7 and 5 the order becomes 7, 5, 3.
                            filteredfeedbackContentArrayList.sortWith { a, b -> b.id.compareTo(a.id) }
                        }

                        // remove any duplicates from feedBackContentArrayList array list based on relatedContent values
                        val uniquefeedbackContentArrayList = ArrayList<InAppMessageResponse>()
                        // HashSet.add returns false for a value already seen, so only the first
                        // message for each relatedContent value is kept, and null counts as a
                        // single value. This pass walks the full received list, including the
                        // selected message.
                        val seenRelatedContent = HashSet<Any?>()

                        feedbackContentArrayList.forEach { item ->
                            if (seenRelatedContent.add(item.relatedContent)) {
                                uniquefeedbackContentArrayList.add(item)
                            }
                        }


                        // collect up to three related articles from the related content of the unique messages
                        val filteredArticleArticles: ArrayList<ArticleData> = arrayListOf()
                        uniquefeedbackContentArrayList.forEach { item ->
                            item.relatedContent.forEach { resourceId ->
                                // get the related articles by resource id
                                val relatedArticles = ArticleContainer.getArticleByResourceId(resourceId)
                                if (relatedArticles != null) {
                                    // At most three articles are kept, in list order. Ids seen
                                    // after the cap are still looked up, but their results are
                                    // dropped.
                                    if (filteredArticleArticles.size < 3) {
                                        filteredArticleArticles.add(relatedArticles)
                                    }
                                }
                            }
                        }

                        // The related section is hidden when no article resolved, so an empty
                        // header is never shown.
                        if (filteredArticleArticles.size > 0) {
                            self.relatedArticleAdapter.submitList(filteredArticleArticles)
                            binding.tvAfbRelatedArticle.visible()
                            binding.rvAfbRelatedArticle.visible()
                        } else {
                            binding.tvAfbRelatedArticle.gone()
                            binding.rvAfbRelatedArticle.gone()
                        }

                    }
                }
            }

            "failure" -> {
                // Show the error message as a toast
                var body = self.getString(R.string.unknown_error_message)
                // When the sender supplies response text, it replaces the generic error message.
                val response = intent.getStringExtra("response")
                if (response != null) {
                    body = response
                }
                Toast.makeText(self, body, Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun onViewModelResult(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Extract intent extras
        val self = this.host as ViewModelFragment
        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                when (requestId) {
                    24 -> {
                        val vm: ArticleListViewModel by self.viewModelDelegate
                        vm.categories.g(true)
                    }
                }
            }

            "failure" -> {
                var body = self.getString(R.string.unknown_error_message)
                val response = intent.getStringExtra("response")
                if (response != null) {
                    body = response
                }
            }

        }
    }

    private fun updateArticleFeed(intent: Intent?) {
        val self = this.host as ArticleFeedFragment
        if (self.loaderView != null) {
            self.loaderView?.changeVisibility(8)
        }
        if (intent == null) {
            return
        }

        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> {
                // isAdded ensures the fragment is attached before getString and the binding are
                // used.
                if (requestId == 27 && self.isAdded) {
                    // The list is cleared before refilling, so repeated broadcasts do not
                    // accumulate articles.
                    self.feedArticles.clear()
                    val feedIds = ArticleContainer.getFeedId()
                    // feedIds must be non-null here, because !! throws otherwise.
                    if (feedIds.feedIds?.size!! > 0) {
                        // The first feed id fills the featured card, and ids at indexes 1 to 3
                        // fill the list. For ids [a, b, c, d, e] the card shows a and the list
                        // shows b, c and d.
                        val articleData = ArticleContainer.getArticleByFeedId(feedIds.feedIds!![0])
                        val binding = self.binding!!
                        binding.cardLayout.setOnClickListener(
                            b_2(10,
                                self,
                                articleData))
                        if (self.isAdded) {
                            val subType = articleData?.subtype
                            if (subType == "video") {
                                binding.playButtonImageView.visible()
                            } else {
                                binding.playButtonImageView.gone()
                            }
                            val readStatus = articleData?.isRead
                            // A missing read flag or a flag of 0 both count as unread.
                            if (readStatus == null || readStatus == 0) {
                                binding.unreadTextView.visible()
                                binding.unreadTextView.text = self.getString(R.string.unread)
                            } else {
                                binding.unreadTextView.gone()
                            }

                            val imageView = binding.imageViewPreview
                            var imageUrl: String? = null
                            if (articleData?.content?.articleImage != null) {
                                imageUrl = articleData.content?.articleImage?.toImageUrl()
                            }
                            imageView.load(imageUrl)

                            binding.topicTextView.text = articleData?.let { it1 -> ArticleContainer.getTopicTitleBasedOnArticleId(it1) }
                            binding.titleTextView.text = articleData?.title
                            binding.descriptionTextView.text = articleData?.content?.shortDescription
                            binding.readTimeTextView.text = articleData?.content?.readTime?.toReadTimeText()
                        }
                        for ((index, id) in feedIds.feedIds!!.withIndex()) {
                            if (index != 0) {
                                if (index > 3) {
                                    break
                                } else {
                                    val item = ArticleContainer.getArticleByFeedId(id)
                                    // Ids that resolve to no article are skipped, so the list can
                                    // hold fewer than three items.
                                    if (item != null) {
                                        self.feedArticles.add(item)
                                    }
                                }
                            }
                        }

                        self.feedAdapter.submitList(self.feedArticles)
                        // The same feedArticles instance is submitted on every refresh, so a full
                        // refresh follows to make the changed contents redraw.
                        self.feedAdapter.notifyDataSetChanged()

                    } else {
                        // An empty feed swaps the scroll content for the no-content message.
                        val binding = self.binding!!
                        binding.noContentTextView.visible()
                        binding.feedNestedScrollView.gone()
                    }
                }
            }

            "failure" -> {
                var body = self.getString(R.string.unknown_error_message)
                val response = intent.getStringExtra("response")
                if (response != null) {
                    body = response
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

    }

}
