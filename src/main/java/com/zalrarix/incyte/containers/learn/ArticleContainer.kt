/*
 * Keeps the local Realm copy of learning content in step with the server. Each fetch or status
 * upload builds a NetworkObject and a fresh NetworkRequestHandler, with this object as the
 * callback. onSuccessListener parses the reply, writes it through the transaction helpers or
 * inline transactions, then broadcasts the result. The read methods query the same Realm through
 * AnalyticsTracker.realm() and convert the stored rows back into ArticleData and Category, so
 * screens see what the last successful sync wrote.
 */
package com.zalrarix.incyte.containers.learn

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ItemGroup
import app.model.OrderRecord
import app.model.ProfileSettings
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import binding.ClearErrorBinding
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.models.ArticleDetailModel
import com.zalrarix.incyte.models.Category
import com.zalrarix.incyte.models.CategoryDetailsModel
import com.zalrarix.incyte.models.Content
import com.zalrarix.incyte.models.DisplayOrder
import com.zalrarix.incyte.models.GetUserFeedModel
import com.zalrarix.incyte.models.SaveArticleResourceStatusModel
import com.zalrarix.incyte.models.Topic
import com.zalrarix.incyte.network.NetworkObject
import content.ArticleChangeListener
import content.ContainerChangeListener
import content.ContentRecord
import content.MeditationRecord
import io.realm.Realm
import json.JsonMapper
import org.json.JSONObject

/**
 * Articles, their categories and the user's feed. They are fetched from the server, kept in Realm
 * (a ProfileSettings row per article, a ContentRecord row per category, one ItemGroup for the feed)
 * and each result goes out as a "success" or "failure" broadcast with its request id: 19 articles,
 * 24 categories, 26 article status, 27 user feed.
 */
@Keep
object ArticleContainer : RequestCallback {

    /**
     * Set to true only after a categories reply has been stored. LiveData's value setter has to
     * run on the main thread, so onSuccessListener is expected to be called there.
     */
    private val _isCategoriesFiltered = MutableLiveData<Boolean>()
    val isCategoriesFiltered: LiveData<Boolean> = _isCategoriesFiltered

    private val _isElvoTorChanged = MutableLiveData<Boolean>()
    val isElvoTorChanged: LiveData<Boolean> = _isElvoTorChanged

    /** Tells the article screens that the user's MPN type changed, so their order changes. */
    fun elvoTorChanged(changed: Boolean) {
        _isElvoTorChanged.value = changed
    }

    fun getCategoryDetailsFromServer() {
        // A new handler is made for every call, with this object as both its callback and the
        // responseListener, so replies to all four requests arrive in onSuccessListener or
        // onFailureListener.
        NetworkRequestHandler(this).execute(
            NetworkObject(24, ApiUrls.getCategoryDetailsUrl, httpMethod = 0, responseListener = this)
        )
    }

    fun getArticleDetailsFromServer() {
        NetworkRequestHandler(this).execute(
            NetworkObject(19, ApiUrls.getArticleDetailsUrl + "?syncdate=0", httpMethod = 0, responseListener = this)
        )
    }

    fun getUserFeedDetailsFromServer() {
        NetworkRequestHandler(this).execute(
            NetworkObject(27, ApiUrls.getUserFeedUrl, httpMethod = 0, responseListener = this)
        )
    }

    /** Sends the read, saved and liked flags of the given resources. */
    fun saveArticleStatusToServer(status: SaveArticleResourceStatusModel) {
        // JsonMapper turns the model into JSON text, which is wrapped in a JSONObject. The same
        // body is read back when the reply arrives, because the 26 branch parses requestData
        // rather than the response.
        val body = JSONObject(JsonMapper().toJson(status, SaveArticleResourceStatusModel::class.java))
        NetworkRequestHandler(this).execute(
            NetworkObject(26, ApiUrls.saveResourceStatusUrl, httpMethod = 1, requestData = body, responseListener = this)
        )
    }

    /** Replaces the stored category that has this one's id. Runs inside a Realm transaction. */
    @JvmStatic
    fun saveCategoryDbModelTransaction(category: ContentRecord, realm: Realm) {
        // Deleting first removes every stored category with the same position, duplicates
        // included, before the single new row is inserted.
        deleteCategoryDataTransaction(category, realm)
        realm.insertOrUpdate(category)
    }

    @JvmStatic
    fun deleteCategoryDataTransaction(category: ContentRecord, realm: Realm) {
        // Only position is compared. A category whose position is not in the store deletes
        // nothing.
        realm.where(ContentRecord::class.java).equalTo("position", category.position).findAll().deleteAllFromRealm()
    }

    /**
     * Replaces the stored article that has this one's id, keeping the read, saved and liked flags
     * the stored one had. Runs inside a Realm transaction.
     */
    @JvmStatic
    fun saveArticleDbModelTransaction(article: ProfileSettings, realm: Realm) {
        // The flags have to be read from the stored row before the delete below removes it. For
        // example, if the stored article with cacheSize 5 has pageIndex 1 and the incoming copy
        // has 0, the new row is written with 1, so a sync keeps the saved flag.
        realm.where(ProfileSettings::class.java).equalTo("cacheSize", article.cacheSize).findFirst()?.let {
            article.pageSize = it.pageSize
            article.pageIndex = it.pageIndex
            article.batchSize = it.batchSize
        }
        deleteArticleDataTransaction(article, realm)
        realm.insertOrUpdate(article)
    }

    @JvmStatic
    fun deleteArticleDataTransaction(article: ProfileSettings, realm: Realm) {
        realm.where(ProfileSettings::class.java).equalTo("cacheSize", article.cacheSize).findAll().deleteAllFromRealm()
    }

    fun getCategoryListFromRealm(): List<Category> =
        AnalyticsTracker.realm().where(ContentRecord::class.java).findAll().map { convertCategoryDbModelToCategory(it) }

    /** The stored articles whose saved flag equals isSaved (1 saved, 0 not). */
    fun getSavedArticleListFromRealm(isSaved: Int): List<ArticleData> =
        AnalyticsTracker.realm().where(ProfileSettings::class.java).equalTo("pageIndex", isSaved).findAll()
            .map { convertArticleDbModelToArticleData(it) }

    /** The stored articles of one category. */
    fun getArticleListByCategory(categoryId: Int?): List<ArticleData> =
        AnalyticsTracker.realm().where(ProfileSettings::class.java).findAll()
            .map { convertArticleDbModelToArticleData(it) }.filter { it.category == categoryId }

    /**
     * The feed id is matched against cacheSize, the field the conversion returns as id and the
     * same field the status branch looks up.
     */
    fun getArticleByFeedId(feedId: Int): ArticleData? =
        AnalyticsTracker.realm().where(ProfileSettings::class.java).equalTo("cacheSize", feedId).findFirst()
            ?.let { convertArticleDbModelToArticleData(it) }

    fun getArticleByResourceId(resourceId: String): ArticleData? =
        AnalyticsTracker.realm().where(ProfileSettings::class.java).equalTo("theme", resourceId).findFirst()
            ?.let { convertArticleDbModelToArticleData(it) }

    /** The stored feed; its list is empty before the first feed arrives. */
    fun getFeedId(): GetUserFeedModel {
        // Only the first ItemGroup is taken. The feed branch deletes all of them before it
        // inserts, so after a feed reply this is the row that reply wrote.
        val feed = AnalyticsTracker.realm().where(ItemGroup::class.java).findFirst()
        // Items are copied into a plain list, and a missing row or a null list gives an empty feed
        // rather than null.
        return GetUserFeedModel(feed?.items?.toList() ?: listOf())
    }

    /** The title of the article's first topic, looked up in the stored categories. */
    fun getTopicTitleBasedOnArticleId(article: ArticleData): String? {
        // Only the first topic id is looked up. An article with no topic ids, or a null list,
        // gives null at once.
        val topicId = article.topicId?.firstOrNull() ?: return null
        for (category in AnalyticsTracker.realm().where(ContentRecord::class.java).findAll()) {
            // Categories without tags are skipped. Every tag is cast to MeditationRecord, so a tag
            // of any other type would throw ClassCastException.
            for (topic in category.tags ?: continue) {
                if ((topic as MeditationRecord).dayIndex == topicId) {
                    // The first match in store order is returned, so if two categories hold a
                    // topic with the same dayIndex, the earlier one wins.
                    return topic.label
                }
            }
        }
        return null
    }

    private fun convertCategoryDbModelToCategory(record: ContentRecord): Category {
        // A category with null tags gets an empty topic list, not null.
        val topics = ArrayList<Topic>()
        record.tags?.forEach {
            val topic = it as MeditationRecord
            topics.add(Topic(topic.count, topic.level, topic.label, topic.dayIndex, topic.notes))
        }
        val order = record.detail
        return Category(
            record.position, record.title,
            DisplayOrder(order?.minutes, order?.sessions, order?.streak, order?.goal),
            record.summary, topics, record.startDay
        ).apply { sortOrder = record.endDay }
    }

    private fun convertArticleDbModelToArticleData(record: ProfileSettings): ArticleData {
        val layout = record.layout
        // A null layout gives a Content whose fields are all null. The lists are copied with
        // toList, so the result's lists are not the stored lists themselves. The three flags come
        // from pageSize, pageIndex and batchSize, the fields that saveArticleDbModelTransaction
        // carries over.
        return ArticleData(
            category = record.timeout,
            categoryTag = record.primaryList?.toList(),
            content = Content(
                articleImage = layout?.street, videoUrl = layout?.region, author = layout?.city,
                contentBody = layout?.postalCode, disclaimerOne = layout?.country, disclaimerTwo = layout?.line2,
                expirationDate = layout?.phone, longDescription = layout?.email, mediaCaption = layout?.fax,
                publication = layout?.website, publishedDate = layout?.notes, readTime = layout?.label,
                shortDescription = layout?.extension, thumbnail = layout?.department
            ),
            diseaseSegment = record.secondaryList?.toList(),
            id = record.cacheSize,
            isDeleted = record.retryCount,
            resourceId = record.theme,
            subtype = record.locale,
            title = record.timezone,
            topicId = record.filterList?.toList(),
            topicTag = record.sortList?.toList(),
            trigger = record.groupList?.toList(),
            type = record.maxItems,
            isRead = record.pageSize,
            isSaved = record.pageIndex,
            isLiked = record.batchSize
        )
    }

    override fun <Response> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {
        // The intent is built first so it carries the request id, and it is sent only after the
        // matching branch finishes. An id with no branch still sends "success", while a throw from
        // parsing or a transaction sends nothing.
        val intent = Intent("success")
        intent.putExtra("requestid", networkObject.requestId)
        val realm = AnalyticsTracker.realm()
        when (networkObject.requestId) {
            24 -> {
                val model = JsonMapper().fromJson(CategoryDetailsModel::class.java, responseObject.toString())
                model.category.forEach {
                    // Each category is written in its own transaction, so if one fails, the
                    // earlier ones stay stored.
                    realm.executeTransaction(ContainerChangeListener(it.toCategoryDBModel(), 1))
                }
                _isCategoriesFiltered.value = true
            }
            19 -> {
                val model = JsonMapper().fromJson(ArticleDetailModel::class.java, responseObject.toString())
                // Articles the server marks as deleted are removed, the others saved.
                model.data.forEach {
                    realm.executeTransaction(ArticleChangeListener(it.toArticleDbModel(), if (it.isDeleted == 1) 1 else 0))
                }
            }
            27 -> {
                val model = JsonMapper().fromJson(GetUserFeedModel::class.java, responseObject.toString())
                // The delete and the insert share one transaction, so no reader sees the store
                // without a feed between them.
                realm.executeTransaction {
                    it.delete(ItemGroup::class.java)
                    it.insertOrUpdate(model.toGetUserFeedDBModel())
                }
            }
            26 -> {
                // The flags are taken from the request that was sent, not from the reply, so local
                // state changes only after the server has answered with success. For example,
                // sending resource 12 with isSaved 1 sets pageIndex 1 on the article with
                // cacheSize 12.
                val model = JsonMapper().fromJson(SaveArticleResourceStatusModel::class.java, networkObject.requestData.toString())
                realm.executeTransaction {
                    model.resourceStatus.forEach { status ->
                        it.where(ProfileSettings::class.java).equalTo("cacheSize", status.resourceId).findFirst()?.apply {
                            pageSize = status.isRead
                            pageIndex = status.isSaved
                            batchSize = status.isLiked
                        }
                        // A meditation's read flag is kept on its stored record.
                        it.where(OrderRecord::class.java).equalTo("orderId", status.resourceId).findFirst()?.revision = status.isRead
                    }
                }
            }
        }
        // The broadcast goes out through the Application instance that onCreate stored.
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }

    override fun onFailureListener(requestId: Int, response: String?, errorCode: String?) {
        val intent = Intent("failure")
        // A null response is replaced by ApiUrls.defaultResponse, so receivers always find a
        // response extra.
        intent.putExtra("response", response ?: ApiUrls.defaultResponse)
        intent.putExtra("requestid", requestId)
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }
}
