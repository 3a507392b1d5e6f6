package com.zalrarix.incyte.containers.appUpgrade

import android.content.Intent
import androidx.annotation.Keep
import binding.ClearErrorBinding
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.AppUpgradeModel
import com.zalrarix.incyte.network.NetworkObject
import json.JsonMapper
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import utils.getKeyVal

/**
 * Singleton callback for the app-upgrade request. Results leave only as broadcasts: "success" with
 * request ID 2, or "failure".
 */
@Keep
object AppUpgradeContainer: RequestCallback {

    const val APP_UPDATE_DATA_INTENT_KEY = "app_update_info"

    /**
     * Flag for status of app upgrade
     */
    const val IS_RECALLED_WITHOUT_UPDATE = "recalledWithoutUpdate"
    const val IS_RECALL_WITH_UPDATE = "recalledWithUpdate"
    const val IS_LESS_THAN_MIN_VERSION = "lessThanMinVersion"
    const val IS_UPDATE_AVAILABLE = "updateAvailable"
    const val IS_UPDATE_MARKED_LATER = "updateLater"

    /**
     * Download URL for the app update, as sent by the server
     */
    var downloadUrl: String? = null

    /**
     * Current release version, as sent by the server
     */
    var currentAppVersion: String? = null

    /**
     * Network request call back
     */
    override fun onFailureListener(id: Int, response: String?, responseCode: String?) {
        // A null response is replaced by ApiUrls.defaultResponse, so receivers always find a
        // "response" extra.
        val failureIntent = Intent("failure")
        if (response == null) {
            failureIntent.putExtra("response", ApiUrls.defaultResponse)
        } else {
            failureIntent.putExtra("response", response)
        }
        failureIntent.putExtra("requestid", id)
        failureIntent.putExtra("responseStatusCode", responseCode)
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, failureIntent)
    }

    /**
     * Only request ID 2 is handled. Any other ID builds an intent that is never sent, so nothing
     * is broadcast.
     */
    override fun <Response : Any?> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {
        val requestId = networkObject.requestId
        val successIntent = Intent("success")
        // app update info request
        if (requestId == 2) {
            val mapper = JsonMapper()
            val appUpgradeModel = mapper.fromJson(AppUpgradeModel::class.java, responseObject.toString()) as AppUpgradeModel
            successIntent.putExtra("userGuidName", appUpgradeModel.userGuideName)
            successIntent.putExtra(APP_UPDATE_DATA_INTENT_KEY, getAppUpdateData(appUpgradeModel))
            successIntent.putExtra("requestid", networkObject.requestId)
            ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, successIntent)
        }
    }

    /**
     * Main function which determines what should be the app upgrade status of app, based on config values from server
     */
    private fun getAppUpdateData(appUpgradeModel: AppUpgradeModel): HashMap<String, Boolean> {
        // downloadUrl and currentAppVersion are stored as side effects. currentAppVersion is read
        // later to check whether the user postponed this release.
        downloadUrl = appUpgradeModel.downloadURL
        val minimumSupportedVersion = appUpgradeModel.minimunSupportVersion.split(".")
        val currentReleaseVersion = appUpgradeModel.currentReleaseVersion.split(".")
        currentAppVersion = appUpgradeModel.currentReleaseVersion
        // split never returns an empty list ("" gives [""]), so an empty recall version has to be
        // mapped to null here to skip the recall checks.
        val recalledUpToVersion  = if(appUpgradeModel.recalledUptoVersion == "") null else {
            appUpgradeModel.recalledUptoVersion.split(".")
        }

        // status flags
        val appUpgradeStatusObject: HashMap<String, Boolean> = hashMapOf(
            IS_RECALLED_WITHOUT_UPDATE to false,
            IS_RECALL_WITH_UPDATE to false,
            IS_LESS_THAN_MIN_VERSION to false,
            IS_UPDATE_AVAILABLE to false,
            IS_UPDATE_MARKED_LATER to false
        )

        // Version the user is currently on
        val userCurrentVersion = "1.5.2.1083".split(".")

        if (userCurrentVersion.isNotEmpty() && currentReleaseVersion.isNotEmpty() && minimumSupportedVersion.isNotEmpty()) {
            // flag declarations
            var isRecalledVersion = false
            var equalsRecallVersion = false
            var isRecalledWithUpdate = false
            var isLessThanMinimumVersion: Boolean
            var isUpdateRequired: Boolean
            var isUnskippable: Boolean

            /**
             * compare against the recalled version only when one is given
             */
            if (!(recalledUpToVersion == null || recalledUpToVersion.isEmpty())) {
                isRecalledVersion = isFirstVersionLessThanOrEqualToSecond(userCurrentVersion, recalledUpToVersion)
                equalsRecallVersion = isFirstVersionEqualToSecond(currentReleaseVersion, recalledUpToVersion)
                isRecalledWithUpdate = isFirstVersionGreaterThanSecond(currentReleaseVersion, recalledUpToVersion)
            }

            // If the lengths differ, this is false and isUnskippable below is true. Otherwise the
            // two are exact opposites.
            isLessThanMinimumVersion = isFirstVersionLessThanSecond(userCurrentVersion, minimumSupportedVersion)
            isUpdateRequired = isFirstVersionLessThanSecond(userCurrentVersion, currentReleaseVersion)
            isUnskippable = isFirstVersionGreaterThanOrEqualToSecond(userCurrentVersion, minimumSupportedVersion)

            // The first matching branch wins, so recall beats minimum version, which beats a
            // normal update. At most one of the first four flags is ever set.
            when {
                // The user is at or below the recalled version, and the current release is that
                // same version, so there is nothing newer to move to.
                isRecalledVersion && equalsRecallVersion -> {
                    appUpgradeStatusObject[IS_RECALLED_WITHOUT_UPDATE] = true
                }
                // The user is at or below the recalled version, and a release newer than the
                // recall exists.
                isRecalledVersion && isRecalledWithUpdate -> {
                    appUpgradeStatusObject[IS_RECALL_WITH_UPDATE] = true
                }
                isLessThanMinimumVersion -> {
                    appUpgradeStatusObject[IS_LESS_THAN_MIN_VERSION] = true
                }
                isUpdateRequired && isUnskippable -> {
                    appUpgradeStatusObject[IS_UPDATE_AVAILABLE] = true
                    // The stored value is a release version. It only suppresses the alert while it
                    // matches the current release, so a newer release shows the alert again.
                    val skippedVer = getKeyVal(IncyteApplication.networkSettings.encryptedPreference, "updateAlertShown")
                    if (skippedVer != null && skippedVer == currentAppVersion) {
                        appUpgradeStatusObject[IS_UPDATE_MARKED_LATER] = true
                    }
                }
            }
        }

        // Returns all flags false when no branch matches.
        return appUpgradeStatusObject
    }


    /*
       |---------------------------------------------------------------------------------------------
       | Version Comparator Functions goes here ...
       |---------------------------------------------------------------------------------------------
    */

    /** Check if first set is greater than or equal to second set i.e. x >= y */
    private fun isFirstVersionGreaterThanOrEqualToSecond(
        set1: List<String>,
        set2: List<String>
    ): Boolean {
        // Components are compared as numbers, so 1.10 > 1.9. toInt throws NumberFormatException on
        // a non-numeric or empty part.
        if (set1.size == set2.size) {
            var idx = 0
            for (currentVersionVal in set1) {
                if (currentVersionVal.toInt() != set2[idx].toInt()) {
                    return currentVersionVal.toInt() > set2[idx].toInt()
                }
                idx++
            }
        }
        // Also true when all components are equal.
        return true // also returned when the sizes differ
    }

    /** Check if first set is lesser than or equal to second set i.e. x <= y */
    private fun isFirstVersionLessThanOrEqualToSecond(
        set1: List<String>,
        set2: List<String>
    ): Boolean {
        // Example: [1,5,2] vs [1,5,3] returns true at index 2. Equal lists return true at the last
        // index.
        if (set1.size == set2.size) {
            var idx = 0
            for (currentVersionVal in set1) {
                if (currentVersionVal.toInt() != set2[idx].toInt()) {
                    return currentVersionVal.toInt() < set2[idx].toInt()
                } else if (idx == set1.size - 1) {
                    return true
                }
                idx++
            }
        }
        return false // also returned when the sizes differ
    }

    /** Check if two set are equal i.e. x == y (also true when the sizes differ) */
    private fun isFirstVersionEqualToSecond(
        set1: List<String>,
        set2: List<String>
    ): Boolean {
        // Returns false at the first differing component.
        if (set1.size == set2.size) {
            var idx = 0
            for (currentVersionVal in set1) {
                if (currentVersionVal.toInt() != set2[idx].toInt()) {
                    return false
                }
                idx++
            }
        }
        return true
    }

    /** Check if first set is greater than second set i.e x > y */
    private fun isFirstVersionGreaterThanSecond(
        set1: List<String>,
        set2: List<String>
    ): Boolean {
        // Equal lists fall through to false.
        if (set1.size == set2.size) {
            var idx = 0
            for (currentVersionVal in set1) {
                if (currentVersionVal.toInt() != set2[idx].toInt()) {
                    return currentVersionVal.toInt() > set2[idx].toInt()
                }
                idx++
            }
        }
        return false // also returned when the sizes differ
    }



    /** Check if first set is lesser than second set i.e x < y */
    private fun isFirstVersionLessThanSecond(
        set1: List<String>,
        set2: List<String>
    ): Boolean {
        // Equal lists fall through to false. Example: "1.5" vs "1.5.0" is neither less nor
        // greater, but counts as equal.
        if (set1.size == set2.size) {
            var idx = 0
            for (currentVersionVal in set1) {
                if (currentVersionVal.toInt() != set2[idx].toInt()) {
                    return currentVersionVal.toInt() < set2[idx].toInt()
                }
                idx++
            }
        }
        return false // also returned when the sizes differ
    }


    /*
        |---------------------------------------------------------------------------------------------
        | Network Objects populated here ...
        |---------------------------------------------------------------------------------------------
     */
    /**
     * Request for the app update info
     */
    private fun getAppUpdateObject(requestCallback: RequestCallback): NetworkObject {
        // Must match the ID checked in onSuccessListener, or the response is never broadcast.
        val requestId = 2
        val url = ApiUrls.getAppUpdateInfoUrl

        return NetworkObject(
            requestId,
            url,
            null,
            null,
            responseListener = requestCallback
        )
    }


    /*
        |---------------------------------------------------------------------------------------------
        | Network Calls packed inside request handler...
        |---------------------------------------------------------------------------------------------
     */

    /**
     * function to be used externally
     */
    fun getAppUpdateDataFromServer() {
        // This object is both the handler's callback and the request's callback. The result
        // arrives through onSuccessListener or onFailureListener.
        NetworkRequestHandler(this).execute(getAppUpdateObject(this))
    }
}
