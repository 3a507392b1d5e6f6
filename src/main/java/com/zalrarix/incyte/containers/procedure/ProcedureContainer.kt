/*
 * Sends procedure create, delete and list requests through NetworkRequestHandler with itself as
 * the callback, then reports each reply as a local broadcast. Each public method builds a
 * NetworkObject tagged with a request id, and the shared callbacks switch on that id to pick the
 * Gson model and the extra key. Successes go out with action "success" and failures with
 * "failure", both carrying the id under "requestid", so receivers must check that id to tell which
 * request finished.
 */
package com.zalrarix.incyte.containers.procedure

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.CreateProcedurePRQ
import com.zalrarix.incyte.models.CreateProcedureResponse
import com.zalrarix.incyte.models.ProcedureDeleteResponse
import com.zalrarix.incyte.models.ProceduresRS
import com.zalrarix.incyte.network.NetworkObject
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONArray
import org.json.JSONObject

@Keep
object ProcedureContainer : RequestCallback{

    //Request Identifiers
    private var CREATE_PROCEDURE_REQ_ID = 7
    private var GET_PROCEDURE_REQ_ID = 11
    private var DELETE_PROCEDURE_REQ_ID = 12

    //Intent Key
    const val PROCEDURE_INTENT_KEY = "ProcedureIntentKey"
    /**
     * Keys under which the parsed reply models are put on the success intent; receivers must read
     * them back with the same strings.
     */
    const val PROCEDURE_DELETION_KEY = "ProcedureDeletionKey"
    const val PROCEDURE_LIST_INTENT_KEY = "ProcedureListIntentKey"

    //Create Procedure
    fun createProcedure(createProcedurePRQ: CreateProcedurePRQ){
        NetworkRequestHandler(this).execute(getCreateProcedureNetworkObject(createProcedurePRQ))
    }

    fun deleteProcedure(procedureType: Int, procedureDate: String){
        NetworkRequestHandler(this).execute(getDeleteProcedureNetworkObject(procedureType, procedureDate))
    }

    fun getProceduresFromServer(startDate: String = "2021-03-27", endDate: String = "2021-04-27"){
        NetworkRequestHandler(this).execute(getProceduresNetworkObject(startDate, endDate))
    }

    /**
     * Gson writes the request model to JSON text, which is reparsed into the JSONObject that
     * NetworkObject takes as request data.
     */
    private fun getCreateProcedureNetworkObject(createProcedurePRQ: CreateProcedurePRQ): NetworkObject {
        var jsonMapper = Gson()
        var jsonCreateProcedurePRQ = jsonMapper.toJson(createProcedurePRQ,
            CreateProcedurePRQ::class.java)

        return NetworkObject(
            CREATE_PROCEDURE_REQ_ID, ApiUrls.createProcedureUrl, httpMethod = 1, requestData = JSONObject(jsonCreateProcedurePRQ), responseListener = this
        )
    }

    /**
     * Type and date travel only as query parameters appended to the URL as given; no request body
     * is set.
     */
    private fun getDeleteProcedureNetworkObject(procedureType: Int, procedureDate: String): NetworkObject {
        return NetworkObject(
            DELETE_PROCEDURE_REQ_ID, ApiUrls.deleteProcedureUrl + "?procedureType=" +
                    "$procedureType&procedureDate=$procedureDate", httpMethod = 3, responseListener = this)
    }

    private fun getProceduresNetworkObject(startDate: String, endDate: String): NetworkObject {
        // responseType 1002: the response is handled as a JSONArray
        return NetworkObject(
            GET_PROCEDURE_REQ_ID, ApiUrls.getProcedureUrl + "?startDate=$startDate&endDate=$endDate", requestType = 1002, responseListener = this)
    }

    /**
     * Each branch casts responseObject to the JSON type its request returns, so a reply of another
     * shape throws ClassCastException. An id matching no branch still broadcasts a success intent
     * carrying only "requestid".
     */
    override fun <Response> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {
        var intent = Intent("success")
        intent.putExtra("requestid",networkObject.requestId)
        when(networkObject.requestId){
            CREATE_PROCEDURE_REQ_ID -> {
                val data = responseObject as JSONObject
                // A non-null message from parseErrorMessage turns this reply into a failure
                // broadcast, and the early return skips the success broadcast at the end.
                AnalyticsTracker.parseErrorMessage(data)?.let {
                    onFailureListener(networkObject.requestId, it, "")
                    return
                } ?: run {
                    var jsonMapper = Gson()
                    val objectModel = jsonMapper.fromJson(data.toString(), CreateProcedureResponse::class.java)
                    intent.putExtra(PROCEDURE_INTENT_KEY, objectModel as CreateProcedureResponse) }
            }
            GET_PROCEDURE_REQ_ID -> {
                val data = responseObject as JSONArray
                var jsonMapper = Gson()
                val objectModel = jsonMapper.fromJson(data.toString(), ProceduresRS::class.java)
                // The cast requires ProceduresRS to be an ArrayList, which lets the list go on the
                // intent as a Serializable extra.
                intent.putExtra(PROCEDURE_LIST_INTENT_KEY, objectModel as ArrayList<*>)
            }
            DELETE_PROCEDURE_REQ_ID -> {
                val data = responseObject as JSONObject
                AnalyticsTracker.parseErrorMessage(data)?.let {
                    onFailureListener(networkObject.requestId, it, "")
                    return
                } ?: run {
                    var jsonMapper = Gson()
                    val objectModel = jsonMapper.fromJson(data.toString(), ProcedureDeleteResponse::class.java)
                    intent.putExtra(PROCEDURE_DELETION_KEY, objectModel as ProcedureDeleteResponse) }
            }

        }
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(intent)

    }

    /**
     * Also reached from onSuccessListener when a reply carries an error message; "ex" is ignored,
     * and a null response is replaced by ApiUrls.ERROR_RESPONSE.
     */
    override fun onFailureListener(requestId: Int, response: String?, ex:String?) {
        val intent = Intent("failure")
        if (response == null)
            intent.putExtra("response", ApiUrls.ERROR_RESPONSE)
        else
            intent.putExtra("response", response)

        intent.putExtra("requestid",requestId)
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(intent)
    }
}
