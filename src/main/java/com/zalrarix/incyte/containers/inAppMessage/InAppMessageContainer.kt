/*
 * Sends two requests to the server, one fetching AFB feedback content for a list of message ids
 * and one saving a feedback status, and reports both outcomes to the app as local broadcasts. Each
 * public call builds a NetworkObject with this object as listener and passes it to a new
 * NetworkRequestHandler. The request id set there, 48 for content and 25 for status, is what the
 * success and failure callbacks switch on. Receivers tell results apart by the "success" or
 * "failure" action and the "requestid" extra.
 */
package com.zalrarix.incyte.containers.inAppMessage

import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.InAppMessageListResponse
import com.zalrarix.incyte.models.SaveArticleResourceStatusModel
import com.zalrarix.incyte.network.NetworkObject
import json.JsonMapper
import org.json.JSONArray
import org.json.JSONObject

@Keep
object InAppMessageContainer:RequestCallback {
    /**
     * Public so that receivers can read the parsed content list from the success intent; the
     * status key stays private.
     */
    const val GET_AFB_FEEDBACK_CONTENT_KEY = "GetAFBFeedbackContentKey"
    private const val SAVE_AFB_FEEDBACK_STATUS_KEY = "SaveAFBFeedbackStatusKey"

    /**
     * to fetch AFB feedback content
     */
    fun getAFBContent(inAppMessageIdList:ArrayList<Int>) {
        val requestHandler = NetworkRequestHandler(this)
        requestHandler.execute(getAFBFeedbackContentNetworkObject(inAppMessageIdList))
    }
    private fun getAFBFeedbackContentNetworkObject(messageIdList:ArrayList<Int>): NetworkObject {
        // The list's toString is appended as it is, so ids 4 and 7 give ?AFBResourceIds=[4, 7].
        val url = ApiUrls.getAfbContentUrl + "?AFBResourceIds=$messageIdList"
        return NetworkObject(requestId = 48, requestUrl = url, httpMethod = 0, requestType = 1002, responseListener = this)
    }

    override fun <Response : Any> onSuccessListener(networkObject: NetworkObject, responseObject: Response?){
        val successIntent = Intent("success")
        successIntent.putExtra("requestid", networkObject.requestId)
        when (networkObject.requestId) {
            48 -> {
                // Content responses must arrive as a JSON array, since any other type makes this
                // cast throw.
                val responseArray = responseObject as JSONArray
                val afbContent = JsonMapper().fromJson(InAppMessageListResponse::class.java, responseArray.toString())
                successIntent.putParcelableArrayListExtra(GET_AFB_FEEDBACK_CONTENT_KEY,afbContent)
            }
            25 -> {
                successIntent.putExtra(SAVE_AFB_FEEDBACK_STATUS_KEY, JsonMapper().fromJson(ApiSuccessResponse::class.java, responseObject.toString()))
            }
        }
        LocalBroadcastManager.getInstance(IncyteApplication.appContext).sendBroadcast(successIntent)
    }


    /**
     * When no error text arrives, ApiUrls.defaultResponse is sent instead. Request ids other than
     * 48 and 25 are still broadcast, but without a requestid extra.
     */
    override fun onFailureListener(requestID: Int, errorResponse: String?,accessToken:String?) {
        val failureIntent = Intent("failure")
        failureIntent.putExtra("response", errorResponse ?: ApiUrls.defaultResponse)
        when (requestID) {
            48 -> {
                failureIntent.putExtra("requestid", 48)
            }
            25 -> {
                failureIntent.putExtra("requestid", 25)
            }
        }
        LocalBroadcastManager.getInstance(IncyteApplication.appContext).sendBroadcast(failureIntent)
    }

    /**
     * to save status of the AFB feedback sent to the service
     */
    fun saveAFBFeedbackStatusToServer(feedbackStatusModel:SaveArticleResourceStatusModel){
        val requestHandler = NetworkRequestHandler(this)
        requestHandler.execute(getAFBFeedbackStatusNetworkObject(feedbackStatusModel))
    }

    private fun getAFBFeedbackStatusNetworkObject(feedbackStatusModel:SaveArticleResourceStatusModel): NetworkObject {
        // JsonMapper turns the model into a JSON string, which is then parsed into the JSONObject
        // sent as the request body.
        val jsonObject = JSONObject(JsonMapper().toJson(feedbackStatusModel,SaveArticleResourceStatusModel::class.java))
        return NetworkObject(requestId = 25, requestUrl = ApiUrls.saveResourceStatusUrl, requestData = jsonObject,
            httpMethod = 1, responseListener = this)
    }

}
