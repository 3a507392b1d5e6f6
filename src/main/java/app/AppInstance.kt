/*
 * Each request outcome becomes an Intent passed to ClearErrorBinding.sendBroadcast with
 * IncyteApplication.networkSettings. The action is "failure" or "success" and always carries the
 * request id under "requestid", so receivers can tell requests apart. Only ids 50 and 53 have
 * their success body parsed from response.toString(); other ids, 51 included, broadcast the id
 * alone.
 */
package app

import android.content.Intent

import app.network.ApiUrls
import app.network.RequestCallback

import binding.ClearErrorBinding

import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.NotificationList
import com.zalrarix.incyte.models.TalkingPointsSummeryModel
import com.zalrarix.incyte.network.NetworkObject

import json.JsonMapper

/**
 * Callback for the notification requests: 50 fetches the user's notifications and broadcasts them
 * under "notificationIntentKey", 51 marks notifications read, 53 fetches the talking points summary
 * and broadcasts it under "GetTalkingPointsKey".
 */
object AppInstance : RequestCallback {
    /**
     * A null response falls back to ApiUrls.defaultErrorMessage, so receivers always find a
     * "response" extra; details is never read.
     */
    override fun onFailureListener(requestId: Int, response: String?, details: String?) {
        val intent = Intent("failure")
        intent.putExtra("response", response ?: ApiUrls.defaultErrorMessage)
        intent.putExtra("requestid", requestId)
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }

    override fun <Response> onSuccessListener(networkObject: NetworkObject, response: Response) {
        val intent = Intent("success")
        intent.putExtra("requestid", networkObject.requestId)
        // These are two separate ifs, but an id can match at most one, so at most one payload
        // extra is added.
        if (networkObject.requestId == 50) {
            intent.putExtra("notificationIntentKey", JsonMapper().fromJson(NotificationList::class.java, response.toString()))
        }
        if (networkObject.requestId == 53) {
            intent.putExtra("GetTalkingPointsKey", JsonMapper().fromJson(TalkingPointsSummeryModel::class.java, response.toString()))
        }
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }
}
