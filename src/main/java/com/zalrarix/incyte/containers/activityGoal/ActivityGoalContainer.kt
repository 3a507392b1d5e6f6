/*
 * Fetches the activity impact summary for a date range and saves activity goal lists, each through
 * a NetworkRequestHandler that reports back to this object. Requests are tagged 42 for the summary
 * and 43 for the save, and both listener methods branch on that id to build a "success" or
 * "failure" intent. On success, the parsed ActivityImpact or ApiSuccessResponse is attached to the
 * intent under its key before the intent goes to ClearErrorBinding.sendBroadcast.
 */
package com.zalrarix.incyte.containers.activityGoal

import android.content.Intent

import androidx.annotation.Keep

import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback

import com.google.gson.Gson

import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.ActivityImpact
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.SaveActivityGoalModel
import com.zalrarix.incyte.models.SaveActivityGoalModelItem
import com.zalrarix.incyte.network.NetworkObject

import binding.ClearErrorBinding

import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

@Keep
object ActivityGoalContainer : RequestCallback {
    /**
     * Used for API request to get Activity summary values
     */
    private fun getActivitySummaryNetworkObject(
        startDate: String,
        endDate: String,
    ): NetworkObject {
        // Both dates are appended as raw query parameters, so the empty defaults produce
        // startDate=&endDate= in the URL.
        val finalUrl =
            "${ApiUrls.getActivityImpactUrl}?startDate=$startDate&endDate=$endDate"
        return NetworkObject(
            42,
            finalUrl,
            httpMethod = 0,
            responseListener = this,
        )
    }

    /**
     * Used for API request to get Save activity goal
     */
    private fun getSaveActivityGoalNetworkObject(activityGoalList: MutableList<SaveActivityGoalModelItem>): NetworkObject {
        // The list is written to JSON text and then reparsed into a JSONArray, which throws
        // JSONException if that text is not an array.
        val jsonString = Gson().toJson(activityGoalList, SaveActivityGoalModel::class.java)
        val activityGoalJson = JSONArray(jsonString)
        return NetworkObject(
            43,
            ApiUrls.saveActivityGoalUrl,
            httpMethod = 1,
            requestType = 1002,
            requestData = activityGoalJson,
            responseType = 1001,
            responseListener = this,
        )
    }

    /**** To get activity summary from server by passing starting and ending date.
     * If want last 6 months summary just pass last180Days to true,
     * else if want user activity between the set date then pass the date.
     */
    fun getActivitySummary(
        startDate: String = "",
        endDate: String = "",
        last180Days: Boolean,
    ) {
        var updatedStartDate = startDate
        var updatedEndDate = endDate
        // When this flag is true, any dates passed in are ignored and replaced.
        if (last180Days) {
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Subtracting 179 days from now gives a range of 180 calendar days, counting both the
            // start day and today. The date is formatted as yyyy-MM-dd with Locale.US.
            val startDate = dateFormatter.format(Date.from(ZonedDateTime.now().minusDays(179).toInstant()))
            // Today's date, formatted the same way as the start date.
            val endDate = dateFormatter.format(Date())
            updatedStartDate = startDate
            updatedEndDate = endDate
        }
        NetworkRequestHandler(this).execute(getActivitySummaryNetworkObject(updatedStartDate, updatedEndDate))
    }

    override fun onFailureListener(
        requestId: Int,
        response: String?,
        details: String?,
    ) {
        val intent = Intent("failure")
        // A null response falls back to the default error message.
        if (response == null)
            intent.putExtra("response", ApiUrls.defaultErrorMessage)
        else
            intent.putExtra("response", response)
        // Only ids 42 and 43 are copied onto the intent; a failure with any other id is broadcast
        // without a "requestid" extra, so receivers get their own default.
        when (requestId) {
            42 -> {
                intent.putExtra("requestid", 42)
            }

            43 -> {
                intent.putExtra("requestid", 43)
            }
        }
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }

    override fun <Response> onSuccessListener(
        networkObject: NetworkObject,
        responseObject: Response,
    ) {
        val intent = Intent("success")
        // Unlike the failure path, the request id is copied for every request, whatever its value.
        intent.putExtra("requestid", networkObject.requestId)
        when (networkObject.requestId) {
            42 -> {
                val activitySummary =
                    Gson().fromJson(responseObject.toString(), ActivityImpact::class.java)
                intent.putExtra(ACTIVITY_SUMMERY_KEY, activitySummary)
            }

            43 -> {
                // The save response may arrive as a String or as a JSONObject; any other type
                // makes the cast throw ClassCastException.
                val jsonObject = if (responseObject is String) JSONObject(responseObject) else responseObject as JSONObject
                intent.putExtra(
                    SAVE_ACTIVITY_GOAL_INTENT_KEY,
                    Gson().fromJson(jsonObject.toString(), ApiSuccessResponse::class.java),
                )
            }
        }
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }

    /**
     * The list is sent as given; an empty list is still serialised to an empty array and handed to
     * NetworkRequestHandler.
     */
    fun saveActivityGoalToServer(activityGoalList: MutableList<SaveActivityGoalModelItem>) {
        NetworkRequestHandler(this).execute(getSaveActivityGoalNetworkObject(activityGoalList))
    }

    /**
     * Identifier used for Activity Summary to get received in completion listener
     */
    const val ACTIVITY_SUMMERY_KEY = "ActivitySummaryKey"

    /**
     * Identifier used for the Save activity goal response in the success intent
     */
    private const val SAVE_ACTIVITY_GOAL_INTENT_KEY = "SaveActivityGoalIntentKey"
}
