/*
 * Runs the IxsaVik record requests: a date-range list, a summary, create or edit, fetching and
 * creating a target, and deleting by test date and type. Each private builder returns a
 * NetworkObject with a fixed request id and this object as responseListener, and a public method
 * hands it to a new NetworkRequestHandler. onSuccessListener switches on that id to parse the
 * reply into the matching model and broadcasts a "success" Intent through ClearErrorBinding.
 * Failures go out through the same channel as "failure" intents, so receivers tell them apart by
 * action and requestid.
 */
package com.zalrarix.incyte.containers.ixsaVik

import android.content.Intent
import androidx.annotation.Keep
import binding.ClearErrorBinding
import com.google.gson.GsonBuilder
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.IxsaVikRS
import com.zalrarix.incyte.models.IxsaVikSummaryList
import com.zalrarix.incyte.models.IxsaVikTarget
import com.zalrarix.incyte.models.TargetIxsaVikModel
import com.zalrarix.incyte.network.NetworkObject
import json.JsonMapper
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import app.ui.TargetIxsaVikSerializer
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

@Keep
object IxsaVikContainer : RequestCallback {

    /**
     * Extra keys that onSuccessListener uses for the parsed payloads.
     */
    internal const val BLOOD_COUNT_LIST_INTENT_KEY = "IxsaVikListIntentKey"
    internal const val CREATE_BLOOD_COUNT_INTENT_KEY = "CreateIxsaVikIntentKey"
    internal const val TARGET_BLOOD_COUNT_INTENT_KEY = "TargetIxsaVikIntentKey"
    internal const val CREATE_TARGET_BLOOD_COUNT_KEY = "CreateTargetIxsaVikKey"
    internal const val BLOOD_COUNT_SUMMERY_KEY = "IxsaVikSummaryKey"

    /**
     * Request id 10; the dates are inserted into the query as given, with no encoding, and the
     * reply must be a JSON array.
     */
    private fun getIxsaVikNetworkObject(
        startDate: String,
        endDate: String
    ): NetworkObject {
        return NetworkObject(
            requestUrl = "${ApiUrls.getIxsaVikUrl}?startDate=$startDate&endDate=$endDate",
            requestId = 10,
            requestType = 1002,
            responseListener = this
        )
    }

    /**
     * Returns "?testDate=…&type=…" only when testDate is non-empty and type is not 0; otherwise it
     * returns queryParam. For example, "x" with 2 gives "?testDate=x&type=2", while "" with 2 or
     * "x" with 0 gives queryParam. A null type passes the check and is written as type=null.
     */
    private fun getIxsaVikQueryParam(
        testDate: String,
        type: Int?,
        queryParam: String
    ): String {
        return when {
            testDate.isNotEmpty() && type != 0 -> {
                "?testDate=$testDate&type=$type"
            }
            else -> {
                queryParam
            }
        }
    }

    /**
     * Request id 39; the reply must be a JSON array.
     */
    private fun getIxsaVikSummaryNetworkObject(): NetworkObject {
        return NetworkObject(
            requestUrl = "${ApiUrls.getIxsaVikSummeryUrl}",
            requestId = 39,
            requestType = 1002,
            responseListener = this
        )
    }

    /**
     * Request id 9; the model is serialized with the plain JsonMapper and sent as the request
     * body.
     */
    private fun getCreateIxsaVikNetworkObj(
        ixsaVikClassModel: IxsaVikClassModel
    ): NetworkObject {
        val body = JsonMapper().toJson(ixsaVikClassModel, IxsaVikClassModel::class.java)
        return NetworkObject(
            requestUrl = "${ApiUrls.createIxsaVikUrl}",
            requestId = 9,
            requestData = JSONObject(body),
            responseListener = this
        )
    }

    /**
     * Builds a new model holding only the fields that the given type allows, serializes it, and
     * posts it as request id 15.
     */
    private fun getCreateTargetIxsaVikNetworkObject(
        targetIxsaVikModel: TargetIxsaVikModel
    ): NetworkObject {
        // This mapper has TargetIxsaVikSerializer registered for TargetIxsaVikModel, unlike
        // the plain JsonMapper() used elsewhere.
        val builder = GsonBuilder()
        val serializer = TargetIxsaVikSerializer()
        // Registers the serializer for TargetIxsaVikModel
        builder.registerTypeAdapter(TargetIxsaVikModel::class.java, serializer)
        val body =
            builder
                .create()
                .let {
                    when (targetIxsaVikModel.type) {
                        // Types 1 and 2 copy hematocrit, wbcLeukocytes, plateletCount and type by
                        // name, leaving hemoglobin unset.
                        1, 2 -> {
                            it.toJson(
                                TargetIxsaVikModel(
                                    hematocrit = targetIxsaVikModel.hematocrit,
                                    wbcLeukocytes = targetIxsaVikModel.wbcLeukocytes,
                                    plateletCount = targetIxsaVikModel.plateletCount,
                                    type = targetIxsaVikModel.type
                                ),
                                TargetIxsaVikModel::class.java
                            )
                        }
                        // Type 3 also includes hemoglobin; these arguments are positional, so
                        // their order must follow TargetIxsaVikModel's constructor. Any other type
                        // yields an empty body string.
                        3 -> {
                            it.toJson(
                                TargetIxsaVikModel(
                                    targetIxsaVikModel.hemoglobin,
                                    targetIxsaVikModel.hematocrit,
                                    targetIxsaVikModel.wbcLeukocytes,
                                    targetIxsaVikModel.plateletCount,
                                    targetIxsaVikModel.type
                                ),
                                TargetIxsaVikModel::class.java
                            )
                        }
                        else -> {
                            ""
                        }
                    }
                }


        // Request id 15.
        return NetworkObject(
            requestUrl = "${ApiUrls.createTargetIxsaVikUrl}",
            requestId = 15,
            requestData = JSONObject(body),
            responseListener = this
        )
    }

    /**
     * When testDate is missing or type is 0, the helper returns "", and the request goes to the
     * bare delete URL with no query.
     */
    private fun getDeleteIxsaVikNetworkObject(ixsaVikInput: IxsaVikClassModel?): NetworkObject {
        //testDate:{date},type={int}
        val queryParams =
            getIxsaVikQueryParam(ixsaVikInput?.testDate ?: "", ixsaVikInput?.type, "")

        // Request id 14.
        return NetworkObject(
            requestUrl = if (queryParams.isEmpty()) {
                "${ApiUrls.deleteIxsaVikUrl}"
            } else {
                "${ApiUrls.deleteIxsaVikUrl}$queryParams"
            },
            requestId = 14,
            requestObj = null,
            responseListener = this
        )
    }

    /**
     * Request id 13; the reply is parsed as IxsaVikTarget.
     */
    private fun getTargetIxsaVikNetworkObject(): NetworkObject {
        return NetworkObject(
            requestUrl = "${ApiUrls.getTargetIxsaVikUrl}",
            requestId = 13,
            requestObj = null,
            responseListener = this
        )
    }

    /**
     * If both dates are empty, the end date becomes today and the start date becomes 89 days
     * before now, both formatted yyyy-MM-dd. That makes a window of 90 calendar days counting
     * today. If only one date is empty, both are passed through unchanged.
     */
    fun getBloodCountsFromServer(startDate: String, endDate: String) {
        var edate = endDate
        var sdate = startDate

        if (startDate.isEmpty() && endDate.isEmpty()) {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            edate = format.format(Date())
            sdate = format.format(Date.from(ZonedDateTime.now().minusDays(89).toInstant()))
        }
        NetworkRequestHandler(this).execute(getIxsaVikNetworkObject(sdate, edate))
    }

    fun getIxsaVikSummary() {
        NetworkRequestHandler(this).execute(getIxsaVikSummaryNetworkObject())
    }

    fun createOrEditIxsaVik(ixsaVikClassModel: IxsaVikClassModel) {
        NetworkRequestHandler(this).execute(getCreateIxsaVikNetworkObj(ixsaVikClassModel))
    }

    fun getTargetIxsaVikFromServer() {
        NetworkRequestHandler(this).execute(getTargetIxsaVikNetworkObject())
    }

    fun createTargetIxsaVik(targetIxsaVikModel: TargetIxsaVikModel) {
        NetworkRequestHandler(this).execute(
            getCreateTargetIxsaVikNetworkObject(
                targetIxsaVikModel
            )
        )
    }

    /**
     * A null model sends no request.
     */
    fun deleteIxsaVikById(model: IxsaVikClassModel?) {
        val requestHandler = NetworkRequestHandler(this)
        model?.let {
            requestHandler.execute(getDeleteIxsaVikNetworkObject(it))
        }
    }

    /**
     * Builds a "success" Intent carrying the requestid, attaches the model parsed for that id, and
     * always broadcasts it. No branch catches exceptions, so a failed cast or parse stops the call
     * before the broadcast.
     */
    override fun <Response> onSuccessListener(
        networkObject: NetworkObject,
        responseObject: Response
    ) {

        val intent = Intent("success")
        intent.putExtra("requestid", networkObject.requestId)

        when (networkObject.requestId) {
            10 -> {
                // The reply must be a JSONArray. It is parsed with IxsaVikRS and used as a list of
                // IxsaVikClassModel.
                val respJson = responseObject as JSONArray
                val list = JsonMapper().fromJson(
                    IxsaVikRS::class.java,
                    respJson.toString()
                ) as ArrayList<IxsaVikClassModel>
                "Blood count: $respJson "
                intent.putExtra(BLOOD_COUNT_LIST_INTENT_KEY, list)
            }

            9 -> {
                val ixsaVikModel =
                    JsonMapper().fromJson(
                        IxsaVikClassModel::class.java,
                        responseObject.toString()
                    ) as IxsaVikClassModel?
                intent.putExtra(CREATE_BLOOD_COUNT_INTENT_KEY, ixsaVikModel)
            }

            13 -> {
                val ixsaVikTarget = JsonMapper().fromJson(
                    IxsaVikTarget::class.java,
                    responseObject.toString()
                ) as IxsaVikTarget?
                "Target blood count: $responseObject"
                intent.putExtra(TARGET_BLOOD_COUNT_INTENT_KEY, ixsaVikTarget)
            }

            // Reads back the created target as TargetIxsaVikModel with the plain JsonMapper, not
            // the serializer used to send it.
            15 -> {
                val createTargetIxsaVikModel =
                    JsonMapper().fromJson(
                        TargetIxsaVikModel::class.java,
                        responseObject.toString()
                    ) as TargetIxsaVikModel?
                intent.putExtra(CREATE_TARGET_BLOOD_COUNT_KEY, createTargetIxsaVikModel)
            }


            39 -> {
                val ixsaVikSummery: ArrayList<*>
                // The summary reply must also be a JSONArray, and it is parsed with
                // IxsaVikSummaryList.
                val respJson = responseObject as JSONArray
                ixsaVikSummery = JsonMapper().fromJson(
                    IxsaVikSummaryList::class.java,
                    respJson.toString()
                ) as ArrayList<*>
                "Blood count summary: $respJson"
                intent.putExtra(BLOOD_COUNT_SUMMERY_KEY, ixsaVikSummery)
            }
        }

        ClearErrorBinding.sendBroadcast(IncyteApplication.instance, intent)
    }


    /**
     * The response text falls back to ApiUrls.DEFAULT_RESPONSE when it is null. This intent goes
     * through ClearErrorBinding like successes do.
     */
    override fun onFailureListener(requestId: Int, response: String?, details: String?) {

        val intent = Intent("failure")
        intent.putExtra(
            "response",
            response ?: ApiUrls.DEFAULT_RESPONSE
        )
        intent.putExtra("requestid", requestId)
        ClearErrorBinding.sendBroadcast(IncyteApplication.instance, intent)
    }
}
