/*
 * Fetches trivia feed, resource and trends data and saves trivia answers by building NetworkObject
 * requests and running each through a new NetworkRequestHandler, with this object as the callback.
 * Each request carries a fixed request id, and onSuccessListener uses that id to choose how to
 * parse the reply. It puts the parsed model into a "success" Intent, or, for the resource reply,
 * writes it to Realm. Separately, getPeldeNorObject reads a stored AccountProfile from Realm and
 * flattens it into PeldeNorData, and deleteFactOrFiction removes a stored profile. The request ids
 * used here must stay matched to the branches in onSuccessListener.
 */
package com.zalrarix.incyte.containers.factOrFiction

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.annotation.Keep
import binding.ClearErrorBinding
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.PeldeNorContent
import com.zalrarix.incyte.models.PeldeNorData
import com.zalrarix.incyte.models.PeldeNorModel
import com.zalrarix.incyte.models.GetTriviaFeedModel
import com.zalrarix.incyte.models.Option
import com.zalrarix.incyte.models.SaveTriviaAnswerModel
import com.zalrarix.incyte.models.TriviaTrendsModel
import com.zalrarix.incyte.network.NetworkObject
import json.JsonMapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.AccountProfile
import app.model.Counter
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * Successes go out through ClearErrorBinding, but failures go through LocalBroadcastManager.
 */
@Keep
object FactOrFictionContainer : RequestCallback {

    /**
     * Extra keys that onSuccessListener uses for parsed payloads, so broadcast receivers can read
     * them.
     */
    const val GET_TRIVIA_FEED_RESPONSE_KEY = "GetTriviaFeedResponseKey"
    const val GET_TRIVIA_RESOURCE_KEY = "GetTriviaResourceKey"
    const val GET_TRIVIA_TRENDS_RESPONSE = "GetTriviaTrendsResponse"
    private const val SAVE_TRIVIA_ANSWER_RESPONSE = "SaveTriviaAnswerResponse"

    /**
     * Queries AccountProfile rows whose accountId equals feedId and converts the first match into
     * one PeldeNorData, so the returned list holds zero or one element.
     */
    fun getPeldeNorObject(feedId: Int?): ArrayList<PeldeNorData> {
        val peldeNorDynamicContainer = arrayListOf<PeldeNorData>()
        // A null feedId returns the empty list without opening a Realm query.
        feedId ?: return peldeNorDynamicContainer
        val query = AnalyticsTracker.realm().where(AccountProfile::class.java)
        query.equalTo("accountId", feedId)
        val result = query.findAll()

        // Only result[0] is used; any further rows with the same accountId are ignored.
        if (result.size > 0) {
            (result[0] as AccountProfile?)?.also {
                val settingOptionList = arrayListOf<Option>()
                // Each task is cast to Counter and becomes Option(count, label); when settings or
                // tasks is null the option list stays empty rather than null.
                it.settings?.tasks?.let { taskList ->
                    for (task in taskList) {
                        settingOptionList.add(
                            Option(
                                (task as Counter).count,
                                task.label
                            )
                        )
                    }
                }

                // Settings fields pass straight through, so a null settings gives a content object
                // whose fields are all null apart from the empty option list.
                val peldeNorContent = PeldeNorContent(
                    it.settings?.duration,
                    it.settings?.priority,
                    settingOptionList.toList(),
                    it.settings?.title,
                    it.settings?.note,
                    it.settings?.category
                )

                // Each Realm string list is copied into a plain ArrayList, and a null list becomes
                // an empty list; the same pattern repeats for followers, posts, groups and likes.
                val friendsList = arrayListOf<String>()

                it.friends?.let { friendsRealmList ->
                    for (friend in friendsRealmList) {
                        friendsList.add(friend)
                    }
                }

                val followersList = arrayListOf<String>()
                it.followers?.let { followerRealmList ->
                    for (follower in followerRealmList) {
                        followersList.add(follower)
                    }
                }

                val postsList = arrayListOf<String>()
                it.posts?.let { postsRealmList ->
                    for (post in postsRealmList) {
                        postsList.add(post)
                    }
                }

                val groupsList = arrayListOf<String>()
                it.groups?.let { groupsRealmList ->
                    for (group in groupsRealmList) {
                        groupsList.add(group)
                    }
                }

                val likesList = arrayListOf<String>()
                it.likes?.let { likesRealmList ->
                    for (like in likesRealmList) {
                        likesList.add(like)
                    }
                }

                // Positional arguments, so the order must follow PeldeNorData's constructor.
                peldeNorDynamicContainer.add(
                    PeldeNorData(
                        it.level,
                        followersList.toList(),
                        peldeNorContent,
                        postsList.toList(),
                        it.accountId,
                        it.age,
                        likesList.toList(),
                        it.email,
                        it.displayName,
                        it.score,
                        groupsList.toList(),
                        friendsList.toList(),
                        it.rank,
                        it.bio
                    )
                )
            }
        }

        // Empty when feedId is null or no profile matched.
        return peldeNorDynamicContainer
    }

    /**
     * Request id 28 makes onSuccessListener parse the reply as GetTriviaFeedModel.
     */
    private fun getTriviaFeedNetworkObject(requestCallback: RequestCallback): NetworkObject {
        return NetworkObject(
            requestUrl = ApiUrls.getTriviaFeedUrl,
            requestId = 28,
            responseListener = requestCallback
        )
    }

    /**
     * The query is always syncdate=0. Id 21 makes the reply get stored in Realm instead of being
     * attached to the broadcast.
     */
    private fun getTriviaResourceNetworkObject(requestCallback: RequestCallback): NetworkObject {
        return NetworkObject(
            requestUrl = ApiUrls.getTriviaResourceUrl + "?syncdate=0",
            requestId = 21,
            responseListener = requestCallback
        )
    }

    /**
     * resourceId goes into the query through a string template, so a null value is written as the
     * text null. Id 23 expects a JSON array reply.
     */
    private fun getTriviaTrendsNetworkObject(
        requestCallback: RequestCallback,
        resourceId: Int?
    ): NetworkObject {
        return NetworkObject(
            requestUrl = ApiUrls.getTriviaTrendsUrl + "?resourceId=$resourceId",
            requestId = 23,
            requestType = 1002,
            responseListener = requestCallback
        )
    }

    /**
     * Each call creates a new NetworkRequestHandler with this object as the handler and callback;
     * the result comes back through onSuccessListener or onFailureListener.
     */
    fun getTriviaTrendsFromServer(resourceId: Int?) {
        NetworkRequestHandler(this).execute(getTriviaTrendsNetworkObject(this, resourceId))
    }

    fun getTriviaFeedFromServer() {
        NetworkRequestHandler(this).execute(getTriviaFeedNetworkObject(this))
    }

    fun getTriviaResourceFromServer() {
        NetworkRequestHandler(this).execute(getTriviaResourceNetworkObject(this))
    }

    /**
     * Converts each entry with toPeldeNorDBModel and writes it in its own transaction with
     * insertOrUpdate. If one write throws, the exception is caught and the loop goes on, and
     * entries already written stay committed. A null model or a null list writes nothing.
     */
    private fun savePeldeNorToRealm(model: PeldeNorModel?) {
        if (model != null) {
            model.peldeNorData?.let {
                it.forEach { peldeNorRealmModel ->
                    val factOrFictionDBModel = peldeNorRealmModel.toPeldeNorDBModel()
                    try {
                        AnalyticsTracker.realm().executeTransaction { realm ->
                            realm.insertOrUpdate(factOrFictionDBModel)
                        }
                    } catch (exception: Exception) {
                        "Exception: ${exception.localizedMessage ?: ""}"
                    }
                }
            }
        }
    }


    /**
     * Deletes only the first AccountProfile from an unfiltered query, inside a transaction; when
     * no profile is stored, nothing happens. Exceptions from the transaction are caught.
     */
    fun deleteFactOrFiction() {
        val factOrFictionDBModelResult =
            AnalyticsTracker.realm().where(AccountProfile::class.java).findAll()
        if (factOrFictionDBModelResult.isNotEmpty()) {
            val factOrFictionDBModelFirst = factOrFictionDBModelResult.first()
            try {
                AnalyticsTracker.realm().executeTransaction {
                    factOrFictionDBModelFirst?.deleteFromRealm()
                }
            } catch (exception: Exception) {
                "Exception: ${exception.localizedMessage ?: ""}"
            }
        }
    }

    /**
     * update chooses request id 34, otherwise 22. Both post the same body to the same URL and are
     * parsed the same way on success.
     */
    fun saveTriviaAnswerToServer(
        saveTriviaAnswerModel: SaveTriviaAnswerModel,
        update: Boolean
    ) {
        NetworkRequestHandler(this).execute(
            saveTriviaAnswerNetworkObj(
                saveTriviaAnswerModel,
                update,
                this
            )
        )
    }

    private fun saveTriviaAnswerNetworkObj(
        saveTriviaAnswerModel: SaveTriviaAnswerModel,
        update: Boolean,
        callBack: RequestCallback
    ): NetworkObject {
        // The model is serialized to a JSON string and then parsed into a JSONObject, because
        // requestData takes a JSONObject.
        val body = JsonMapper().toJson(
            saveTriviaAnswerModel,
            SaveTriviaAnswerModel::class.java
        )

        return if (update) {
            NetworkObject(
                requestUrl = ApiUrls.saveTriviaAnswerUrl,
                requestId = 34,
                requestData = JSONObject(body),
                responseListener = callBack
            )
        } else {
            NetworkObject(
                requestUrl = ApiUrls.saveTriviaAnswerUrl,
                requestId = 22,
                requestData = JSONObject(body),
                responseListener = callBack
            )
        }
    }


    /**
     * Every success builds a "success" Intent carrying the requestid and adds a payload depending
     * on that id. The intent is broadcast even when no branch matches. For ids 28 and 21, parse
     * errors are caught and the intent goes out without a payload. For ids 22, 34 and 23 there is
     * no try, so an error stops the call before the broadcast.
     */
    override fun <Response> onSuccessListener(
        networkObject: NetworkObject,
        responseObject: Response
    ) {

        val intent = Intent("success")
        intent.putExtra("requestid", networkObject.requestId)

        when (networkObject.requestId) {
            28 -> {
                try {
                    val model = JsonMapper().fromJson(
                        GetTriviaFeedModel::class.java,
                        responseObject.toString()
                    ) as GetTriviaFeedModel?
                    "Trivia feed: $responseObject"
                    intent.putExtra(GET_TRIVIA_FEED_RESPONSE_KEY, model)
                } catch (exception: Exception) {
                    "The exception message is  ${exception.localizedMessage ?: ""}"
                }
            }

            // The resource reply is saved to Realm, and the broadcast carries only the requestid.
            21 -> {
                try {
                    val model = JsonMapper().fromJson(
                        PeldeNorModel::class.java,
                        responseObject.toString()
                    ) as PeldeNorModel?
                    "Trivia resource: $responseObject"
                    savePeldeNorToRealm(model)
                } catch (exception: Exception) {
                    // A resource response that cannot be read is skipped
                }
            }

            // Ids 22 and 34 both put an ApiSuccessResponse under the same key, so receivers cannot
            // tell update from create by payload, only by requestid.
            22 -> {
                val resp: ApiSuccessResponse?
                resp = JsonMapper().fromJson(
                    ApiSuccessResponse::class.java,
                    responseObject.toString()
                ) as ApiSuccessResponse?
                intent.putExtra(SAVE_TRIVIA_ANSWER_RESPONSE, resp)
            }

            34 -> {
                val resp: ApiSuccessResponse?
                resp = JsonMapper().fromJson(
                    ApiSuccessResponse::class.java,
                    responseObject.toString()
                ) as ApiSuccessResponse?
                intent.putExtra(SAVE_TRIVIA_ANSWER_RESPONSE, resp)
            }

            23 -> {
                // The reply must be a JSONArray; any other type makes this cast throw before the
                // broadcast is sent.
                val respJson = responseObject as JSONArray
                val list = JsonMapper().fromJson(
                    TriviaTrendsModel::class.java,
                    respJson.toString()
                ) as ArrayList<*>
                "Trivia trends: $respJson"
                intent.putExtra(GET_TRIVIA_TRENDS_RESPONSE, list)
            }
        }

        ClearErrorBinding.sendBroadcast(IncyteApplication.instance, intent)
    }


    /**
     * Sends a "failure" Intent carrying the request id and the response text, which falls back to
     * ApiUrls.DEFAULT_RESPONSE when response is null.
     */
    override fun onFailureListener(requestId: Int, response: String?, details: String?) {
        val intent = Intent("failure")
        intent.putExtra(
            "response",
            response ?: ApiUrls.DEFAULT_RESPONSE
        )
        intent.putExtra("requestid", requestId)
        LocalBroadcastManager.getInstance(IncyteApplication.instance.getContext()).sendBroadcast(intent)
        "API call with RID: $requestId has failed"
        "Reason for failure $response"
    }
}
