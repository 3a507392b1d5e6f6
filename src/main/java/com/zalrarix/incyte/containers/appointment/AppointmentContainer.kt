/*
 * Sends appointment requests to the server and keeps appointment ids and notes in Realm as
 * UserCredential rows. Each public network call builds a NetworkObject with a fixed request id. It
 * hands that object to a new NetworkRequestHandler, with this object as the callback, and the
 * handler later calls onSuccessListener or onFailureListener. Those two turn the response into an
 * Intent named "success" or "failure", tagged with the request id, and broadcast it through
 * ClearErrorBinding, so callers listen for broadcasts rather than getting return values. The Realm
 * methods work apart from the network path, storing the appointment id in username and the notes
 * in password.
 */
package com.zalrarix.incyte.containers.appointment

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.annotation.Keep
import q5.AppointmentListType
import q5.CompletedAppointmentList
import q5.UpcomingAppointmentList
import binding.ClearErrorBinding
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.CreateAppointmentPRQ
import com.zalrarix.incyte.models.EditAppointmentPRQ
import com.zalrarix.incyte.models.GetAppointmentRS
import com.zalrarix.incyte.network.NetworkObject
import app.model.UserCredential
import json.JsonMapper
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONArray
import org.json.JSONObject

@Keep
object AppointmentContainer : RequestCallback {
    const val APPOINTMENT_INTENT_KEY = "AppointmentIntentKey"
    /**
     * Private, so code outside this object cannot name the key under which the full list from
     * request 6 is put.
     */
    private const val APPOINTMENT_LIST_INTENT_KEY = "AppointmentListIntentKey"
    const val UPCOMING_APPOINTMENT_LIST_INTENT_KEY = "UpcomingAppointmentListIntentKey"
    const val COMPLETED_APPOINTMENT_LIST_INTENT_KEY = "CompletedAppointmentListIntentKey"

    /**
     * A getter, so every read builds a new NetworkObject; request id 6 is what onSuccessListener
     * matches to parse the full list.
     */
    private val appointmentNetworkObject: NetworkObject
        get() {
            val url = ApiUrls.getAppointmentUrl + "/all"
            val requestID = 6
            val requestType = 0 // GET
            return NetworkObject(
                requestID,
                url,
                httpMethod = requestType,
                requestType = 1002,
                responseListener = this
            )
        }

    /**
     * Same GET shape as the full list; only the path suffix and request id 29 differ, and id 29
     * routes the reply to UPCOMING_APPOINTMENT_LIST_INTENT_KEY.
     */
    private val upcomingAppointmentNetworkObject: NetworkObject
        get() {
            val url = ApiUrls.getAppointmentUrl + "/upcoming"
            val requestID = 29
            val requestType = 0 // GET
            return NetworkObject(
                requestID,
                url,
                httpMethod = requestType,
                requestType = 1002,
                responseListener = this
            )
        }

    /**
     * Request id 30 routes the reply to COMPLETED_APPOINTMENT_LIST_INTENT_KEY.
     */
    private val completedAppointmentNetworkObject: NetworkObject
        get() {
            val url = ApiUrls.getAppointmentUrl + "/completed"
            val requestID = 30
            val requestType = 0 // GET
            return NetworkObject(
                requestID,
                url,
                httpMethod = requestType,
                requestType = 1002,
                responseListener = this
            )
        }

    /**
     * The request model is serialized to a JSON string by JsonMapper and re-parsed into a JSONObject for
     * the POST body.
     */
    private fun getCreateAppointmentNetworkObject(createAppointmentPRQ: CreateAppointmentPRQ): NetworkObject {
        val jsonObjectMapper = JsonMapper()
        val paramsJSONStr = jsonObjectMapper.toJson(createAppointmentPRQ, CreateAppointmentPRQ::class.java)
        val jsonObj = JSONObject(paramsJSONStr)
        val url = ApiUrls.createAppointmentUrl
        val requestID = 5
        val requestType = 1 // POST
        return NetworkObject(
            requestID,
            url,
            httpMethod = requestType,
            requestData = jsonObj,
            responseListener = this
        )
    }

    /**
     * Uses the same URL and request id 5 as create, so a success broadcast for an edit is parsed
     * and keyed exactly like a created appointment, and receivers cannot tell the two apart by
     * requestid.
     */
    private fun getEditAppointmentNetworkObject(editAppointmentPRQ: EditAppointmentPRQ): NetworkObject {
        val jsonObjectMapper = JsonMapper()
        val paramsJSONStr = jsonObjectMapper.toJson(editAppointmentPRQ, EditAppointmentPRQ::class.java)
        val jsonObj = JSONObject(paramsJSONStr)
        val url = ApiUrls.createAppointmentUrl
        val requestID = 5
        val requestType = 1 // POST
        return NetworkObject(
            requestID,
            url,
            httpMethod = requestType,
            requestData = jsonObj,
            responseListener = this
        )
    }

    /**
     * Sends the whole serialized AppointmentModel as the body; id 8 has no branch in
     * onSuccessListener, so its success broadcast carries only requestid.
     */
    private fun getDeleteAppointmentNetworkObject(appointmentModel: AppointmentModel): NetworkObject {
        val jsonObjectMapper = JsonMapper()
        val paramsJSONStr = jsonObjectMapper.toJson(appointmentModel, AppointmentModel::class.java)
        val jsonObj = JSONObject(paramsJSONStr)
        val url = ApiUrls.deleteAppointmentUrl
        val requestID = 8
        val requestType = 1 // POST
        return NetworkObject(
            requestID,
            url,
            httpMethod = requestType,
            requestData = jsonObj,
            responseListener = this
        )
    }

    /**
     * No value is returned; the outcome reaches callers only as a broadcast with requestid 5.
     */
    fun createAppointment(createAppointmentPRQ: CreateAppointmentPRQ) {
        NetworkRequestHandler(this).execute(getCreateAppointmentNetworkObject(createAppointmentPRQ))
    }

    fun editAppointment(editAppointmentPRQ: EditAppointmentPRQ) {
        NetworkRequestHandler(this).execute(getEditAppointmentNetworkObject(editAppointmentPRQ))
    }

    fun deleteAppointment(appointmentModel: AppointmentModel) {
        NetworkRequestHandler(this).execute(getDeleteAppointmentNetworkObject(appointmentModel))
    }

    fun saveAppointmentToRealm(userCredential: UserCredential?) {
        // Any exception, including one from inside the transaction, is caught and dropped, so the
        // caller cannot tell whether the row was written.
        try {
            AnalyticsTracker.getRealm().executeTransaction { realm ->
                realm.insertOrUpdate(userCredential)
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    fun deleteAppointmentFromRealm(appointmentId: String) {
        // Unlike the save and edit methods this has no try, so a Realm failure reaches the caller;
        // the appointment id is matched against the username field.
        AnalyticsTracker.getRealm().executeTransaction { realm ->
            val deleteRows = realm.where(UserCredential::class.java)
            // equalTo adds the filter to deleteRows itself, so findAll below returns only rows
            // with this username.
            deleteRows.equalTo("username", appointmentId)
            deleteRows.findAll().deleteAllFromRealm()
        }
    }

    /**
     * Replaces the notes stored for this appointment id. Failures are swallowed here too.
     */
    fun editAppointmentInRealm(userCredential: UserCredential?) {
        try {
            AnalyticsTracker.getRealm().executeTransaction { realm ->
                realm.where(UserCredential::class.java).equalTo("username", userCredential?.username).findAll().deleteAllFromRealm()
                realm.insertOrUpdate(userCredential)
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    /**
     * Never returns null. With no matching row, appointmentId and notes are both "". The
     * returned appointmentId holds the stored username, not the argument.
     */
    fun getAppointmentById(appointmentId: String?): AppointmentModel {
        val query = AnalyticsTracker.getRealm().where(UserCredential::class.java)
        query.equalTo("username", appointmentId)
        // first matching row, if any
        val userCredential = query.findFirst()
        val username = userCredential?.username ?: ""
        val password = userCredential?.password ?: ""
        return AppointmentModel(appointmentId = username, notes = password)
    }

    fun getAppointmentsFromServer() {
        NetworkRequestHandler(this).execute(appointmentNetworkObject)
    }

    fun getAppointmentListFromServer(appointmentListType: AppointmentListType) {
        // The when has no else, so it compiles only while UpcomingAppointmentList and
        // CompletedAppointmentList cover every AppointmentListType; a new subtype needs its own
        // branch here.
        val requestObject = when (appointmentListType) {
            is UpcomingAppointmentList -> upcomingAppointmentNetworkObject
            is CompletedAppointmentList -> completedAppointmentNetworkObject
        }
        NetworkRequestHandler(this).execute(requestObject)
    }

    override fun onFailureListener(id: Int, response: String?, responseCode: String?) {
        // A null response is replaced by ApiUrls.defaultResponse, so receivers always find a
        // response string; responseCode is not put on the intent.
        val failureIntent = Intent("failure")
        if (response == null) {
            failureIntent.putExtra("response", ApiUrls.defaultResponse)
        } else {
            failureIntent.putExtra("response", response)
        }
        failureIntent.putExtra("requestid", id)
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, failureIntent)
    }

    override fun <Response : Any?> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {
        val requestId = networkObject.requestId
        val successIntent = Intent("success")
        // Added before the when, so every success broadcast carries requestid, including ids with
        // no branch such as 8.
        successIntent.putExtra("requestid", requestId)
        when (requestId) {
            6 -> {
                // The cast requires the handler to deliver a JSONArray for ids 6, 29 and 30; any
                // other type throws ClassCastException here, before any broadcast is sent.
                val arrayResponseObject = responseObject as JSONArray
                successIntent.putExtra(
                    APPOINTMENT_LIST_INTENT_KEY,
                    JsonMapper().fromJson(
                        GetAppointmentRS::class.java,
                        arrayResponseObject.toString()
                    ) as ArrayList<*>
                )
            }
            // Handles both create and edit replies; the model is parsed from
            // responseObject.toString(), so the response need not be a JSON array.
            5 -> {
                successIntent.putExtra(
                    APPOINTMENT_INTENT_KEY,
                    JsonMapper().fromJson(
                        AppointmentModel::class.java,
                        responseObject.toString()
                    ) as AppointmentModel
                )
            }
            29 -> {
                val arrayResponseObject = responseObject as JSONArray
                successIntent.putExtra(
                    UPCOMING_APPOINTMENT_LIST_INTENT_KEY,
                    JsonMapper().fromJson(
                        GetAppointmentRS::class.java,
                        arrayResponseObject.toString()
                    ) as ArrayList<*>
                )
            }
            30 -> {
                val arrayResponseObject = responseObject as JSONArray
                successIntent.putExtra(
                    COMPLETED_APPOINTMENT_LIST_INTENT_KEY,
                    JsonMapper().fromJson(
                        GetAppointmentRS::class.java,
                        arrayResponseObject.toString()
                    ) as ArrayList<*>
                )
            }
        }
        // Sent after the when whatever the id, so every request that succeeds gets a success
        // broadcast.
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, successIntent)
    }
}
