/*
 * Fetches prompts and posts prompt actions through NetworkRequestHandler, with itself as the
 * callback, and reports every outcome as a local broadcast. The request ids tag each
 * NetworkObject, and the callbacks switch on them to choose the Gson model and the extra key.
 * Successes use action "success" and failures "failure", the same actions ProcedureContainer
 * sends, so receivers must filter by "requestid".
 */
package com.zalrarix.incyte.containers.prompt

import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.PromptActionInput
import com.zalrarix.incyte.models.PromptDataArrayList
import com.zalrarix.incyte.network.NetworkObject
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONArray
import org.json.JSONObject

@Keep
object PromptContainer : RequestCallback {

    //Request Identifiers
    private var GET_PROMPT_REQ_ID = 40
    private var PROMPT_ACTION_REQ_ID = 41

    //Intent Key
    const val GET_PROMPT_INTENT_KEY = "PromptIntentKey"
    const val PROMPT_ACTION_INTENT_KEY = "PromptActionIntentKey"

    //Send Prompt Action
    fun sendPromptActionToServer(promptActionInput: PromptActionInput) {
        NetworkRequestHandler(this).execute(getPromptActionNewtorkObject(promptActionInput))
    }

    //Get Prompt
    fun getPromptFromServer() {
        NetworkRequestHandler(this).execute(getPromptNetworkObject())
    }

    /**
     * Gson writes the input model to JSON text, which is reparsed into the JSONObject that
     * NetworkObject sends as request data.
     */
    private fun getPromptActionNewtorkObject(promptActionInput: PromptActionInput): NetworkObject {
        var jsonMapper = Gson()
        var json = jsonMapper.toJson(promptActionInput, PromptActionInput::class.java)

        return NetworkObject(
                PROMPT_ACTION_REQ_ID,
                ApiUrls.promptActionUrl,
                httpMethod = 1,
                requestData = JSONObject(json),
                responseListener = this
        )
    }

    /**
     * Uses the same httpMethod value as the action post but carries no request data.
     */
    private fun getPromptNetworkObject(): NetworkObject {
        // responseType 1002: the response is handled as a JSONArray
        return NetworkObject(
                GET_PROMPT_REQ_ID,
                ApiUrls.getPromptUrl,
                httpMethod = 1,
                requestType = 1002,
                responseListener = this
        )
    }

    /**
     * Each branch casts responseObject to the JSON type its request returns; no error-message
     * check runs here, so any reply reaching this point is broadcast as a success.
     */
    override fun <Response> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {
        var intent = Intent("success")
        intent.putExtra("requestid", networkObject.requestId)
        when (networkObject.requestId) {
            GET_PROMPT_REQ_ID -> {
                val data = responseObject as JSONArray
                val objectModel = Gson().fromJson(
                        data.toString(),
                        PromptDataArrayList::class.java
                )
                // The literal has the same value as GET_PROMPT_INTENT_KEY, so receivers can read
                // the list with that constant; the cast requires PromptDataArrayList to be an
                // ArrayList.
                intent.putExtra("PromptIntentKey", objectModel as ArrayList<*>)
            }
            PROMPT_ACTION_REQ_ID -> {
                val data = responseObject as JSONObject
                val objectModel = Gson().fromJson(
                        data.toString(),
                        ApiSuccessResponse::class.java
                )
                intent.putExtra(PROMPT_ACTION_INTENT_KEY, objectModel as ApiSuccessResponse)
            }
        }
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings)
                .sendBroadcast(intent)
    }

    /**
     * A null response is replaced by ApiUrls.ERROR_RESPONSE, and "ex" is ignored.
     */
    override fun onFailureListener(requestId: Int, response: String?, ex: String? ) {
        val intent = Intent("failure")
        if (response == null)
            intent.putExtra("response", ApiUrls.ERROR_RESPONSE)
        else
            intent.putExtra("response", response)
        // Only the two known ids are copied, so a failure for any other id is broadcast without a
        // "requestid" extra.
        when (requestId) {
            GET_PROMPT_REQ_ID -> {
                intent.putExtra("requestid", GET_PROMPT_REQ_ID)
            }
            PROMPT_ACTION_REQ_ID -> {
                intent.putExtra("requestid", PROMPT_ACTION_REQ_ID)
            }
        }
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings)
                .sendBroadcast(intent)
    }

}
