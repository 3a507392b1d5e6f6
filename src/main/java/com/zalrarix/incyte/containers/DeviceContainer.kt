/*
 * Reports the device model, OS release and app version to the server and turns the outcome into a
 * "success" or "failure" intent passed to ClearErrorBinding.sendBroadcast. saveDeviceInformation
 * starts the request with this object as the response listener, so one of the two listener methods
 * below finishes each call.
 */
package com.zalrarix.incyte.containers

import android.content.Intent
import android.os.Build

import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback

import com.google.gson.Gson

import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.DeviceInfo
import com.zalrarix.incyte.models.DeviceInfoModel
import com.zalrarix.incyte.network.NetworkObject

import binding.ClearErrorBinding

import org.json.JSONObject

object DeviceContainer : RequestCallback {
    @JvmField
    val requestVersion = "2"
    /**
     * Manufacturer and model joined by a single space.
     */
    @JvmField
    val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
    @JvmField
    val osVersion: String = Build.VERSION.RELEASE
    @JvmField
    val appVersion = "1.5.2.1083"

    /**
     * This method is used to send Device information to the server
     */
    fun saveDeviceInformation() {
        val deviceInfo = DeviceInfo(requestVersion, deviceModel, osVersion, appVersion)
        val deviceInfoModel = DeviceInfoModel(deviceInfo)
        // The wrapped model is serialised with Gson and parsed into a JSONObject to serve as the
        // request body, sent under request id 49 with httpMethod 1.
        NetworkRequestHandler(this)
            .execute(
                NetworkObject(
                    49,
                    ApiUrls.saveDeviceInformationUrl,
                    httpMethod = 1,
                    requestData = JSONObject(Gson().toJson(deviceInfoModel, DeviceInfoModel::class.java)),
                    responseListener = this,
                ),
            )
    }

    override fun onFailureListener(
        requestId: Int,
        response: String?,
        details: String?,
    ) {
        val intent = Intent("failure")
        // A null response is replaced with the default error message, so the "response" extra is
        // always set.
        if (response == null) {
            intent.putExtra("response", ApiUrls.defaultErrorMessage)
        } else {
            intent.putExtra("response", response)
        }
        intent.putExtra("requestid", requestId)
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }

    override fun <Response> onSuccessListener(
        networkObject: NetworkObject,
        response: Response,
    ) {
        val intent = Intent("success")
        intent.putExtra("requestid", 49)
        // Only request id 49 gets the parsed ApiSuccessResponse attached under
        // "deviceInfoIntentKey"; any other id is broadcast without it.
        if (networkObject.requestId == 49) {
            val serverResponse =
                Gson().fromJson(response.toString(), ApiSuccessResponse::class.java)
            intent.putExtra("deviceInfoIntentKey", serverResponse)
        }
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }
}
