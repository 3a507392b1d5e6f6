/*
 * Keeps the signed-in user's details in sync between the server, a realm SettingsRecord and the
 * in-memory userDetails field, and reports request results to the app through local broadcasts.
 * Public methods build a NetworkObject with a request id, URL, HTTP method and optional JSON body,
 * and hand it to a NetworkRequestHandler with this object as the callback. Replies return through
 * onSuccessListener, which switches on the request id, saves parsed details to realm, refreshes
 * userDetails and then broadcasts a "success" intent. Errors go out as "failure" intents.
 * Receivers tell requests apart by the "requestid" extra.
 */
package com.zalrarix.incyte.containers.user

import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amplifyframework.analytics.AnalyticsProperties
import com.amplifyframework.core.Amplify
import com.android.volley.Request
import com.zalrarix.incyte.models.ApiFailureResponse
import com.zalrarix.incyte.models.ApiSuccessResponse
import com.zalrarix.incyte.models.EmailForVerificationMail
import com.zalrarix.incyte.models.NotificationPreference
import com.zalrarix.incyte.models.UpdatePasswordModel
import com.zalrarix.incyte.models.UserDetailsModel
import com.zalrarix.incyte.network.NetworkObject
import analytics.AnalyticsTracker
import com.zalrarix.incyte.IncyteApplication
import json.JsonMapper
import app.model.Analytics
import app.model.NotificationPreferenceRealm
import app.model.SettingsRecord
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONObject

/**
 *
 * [UserContainer] handles the user details: fetching and updating them on the server,
 * caching them in realm and deleting the account.
 * */

@Keep
object UserContainer : RequestCallback {

    /** Variable to hold user details **/
    var userDetails: UserDetailsModel? = null

    /**
     * Builds the GET request with id 17 and no body; that id is what onSuccessListener switches on
     * to parse and store the returned details.
     */
    private fun getUserDetailsNetworkObject(registerUserListenerClass: RequestCallback): NetworkObject {
        return NetworkObject(
            17, ApiUrls.getUserDetailsUrl,
            httpMethod = Request.Method.GET,
            responseListener = registerUserListenerClass
        )
    }

    /**
     * Serialises the whole model to JSON as the POST body of request 20; the server reply is
     * parsed back into a UserDetailsModel and saved.
     */
    private fun getUpdateNameNetworkObj(
        userDetailsModel: UserDetailsModel, registerUserListenerClass: RequestCallback
    ): NetworkObject {
        return NetworkObject(
            20,
            ApiUrls.updateProfileUrl,
            requestData = JSONObject(
                JsonMapper().toJson(
                    userDetailsModel, UserDetailsModel::class.java
                )
            ), httpMethod = Request.Method.POST,
            responseListener = registerUserListenerClass
        )
    }

    /**
     * Request 45 posts the email model as JSON; its reply is read as an ApiSuccessResponse and
     * forwarded in the success broadcast.
     */
    private fun resendVerificationEmailNetworkObj(
        emailForVerificationMail: EmailForVerificationMail, registerUserListenerClass: RequestCallback
    ): NetworkObject {
        return NetworkObject(
            45,
            ApiUrls.resendVerificationEmailUrl,
            requestData = JSONObject(
                JsonMapper().toJson(
                    emailForVerificationMail, EmailForVerificationMail::class.java
                )
            ), httpMethod = Request.Method.POST,
            responseListener = registerUserListenerClass
        )
    }

    /**
     * Takes the callback first and the model second, the reverse of the other builders that carry
     * a body, so callers must pass arguments in this order.
     */
    private fun getUpdatePasswordNetworkObj(
        registerUserListenerClass: RequestCallback, updatePasswordModel: UpdatePasswordModel
    ): NetworkObject {
        return NetworkObject(
            31,
            ApiUrls.updatePasswordUrl,
            requestData = JSONObject(
                JsonMapper().toJson(
                    updatePasswordModel, UpdatePasswordModel::class.java
                )
            ), httpMethod = Request.Method.POST,
            responseListener = registerUserListenerClass
        )
    }

    /**
     * Request 52 has no body; on success onSuccessListener calls AnalyticsTracker.clear() before
     * broadcasting.
     */
    private fun deleteAccountNetworkObject(
        registerUserListenerClass: RequestCallback
    ): NetworkObject {
        return NetworkObject(
            52,
            ApiUrls.deleteAccountUrl,
            httpMethod = Request.Method.POST,
            responseListener = registerUserListenerClass
        )
    }

    /**
     * Method to save user details to realm
     *
     * @param userData User details what I am going to save
     * */
    private fun saveUserDetailToRealm(userData: UserDetailsModel) {
        // SettingsRecord fields hold the user data: maxAttempts keeps the user id, theme the
        // email, language and timezone the first and last name, region the mobile number,
        // cacheLimit elvoTor and notificationsEnabled the reminder flag. getUserDetailsObject
        // reads them back with the same mapping.
        val userDetailsRecord = SettingsRecord()
        // A userId of 0 means the response carried no id, so the id and email cached in
        // userDetails are kept. If userDetails is null too, the response's own values are used.
        if (userData.userId == 0 && userDetails != null) {
            // Example: a reply with userId 0 while the cache holds userId 42 stores 42 and the
            // cached email, while the names and other fields still come from the reply.
            userDetailsRecord.maxAttempts = userDetails?.userId
            userDetailsRecord.theme = userDetails?.emailId
        } else {
            userDetailsRecord.maxAttempts = userData.userId
            userDetailsRecord.theme = userData.emailId
        }
        with(userDetailsRecord) {
            language = userData.firstName
            timezone = userData.lastName
            region = userData.mobileNumber
            cacheLimit = userData.elvoTor
            notificationsEnabled = userData.isAppointmentRemind
            // With no preference in the reply, advanced is not assigned on the new record.
            if (userData.notificationPreference != null) {
                val notificationPreference = NotificationPreferenceRealm()
                notificationPreference.email = userData.notificationPreference!!.isEmail
                notificationPreference.text = userData.notificationPreference!!.isText
                notificationPreference.notificationFrequency = userData.notificationPreference!!.notificationFrequency

                advanced = notificationPreference
            }
        }
        try {
            // Inserts the record or updates an existing one in a single transaction; a failure is
            // only logged, so callers are not told the write failed.
            AnalyticsTracker.realm().executeTransaction { realm ->
                realm.copyToRealmOrUpdate(userDetailsRecord)
            }
        } catch (e: java.lang.Exception) {
            Log.d("UserContainer", "Exception: " + (e.localizedMessage ?: ""))
        }
        // Reloads the cache from realm rather than using userData, so userDetails matches what was
        // stored, including a kept id and email, or the earlier stored record if the write failed.
        userDetails = getUserDetailsObject()
    }

    /**
     * Method to access user details object
     *
     * @return UserDetails : User details that stored in realm
     * */
    fun getUserDetailsObject(): UserDetailsModel? {
        // Only the first SettingsRecord is read; an empty result returns null.
        val userDetails = AnalyticsTracker.realm().where(SettingsRecord::class.java).findAll()
        if (userDetails.isEmpty().not()) {
            val returnUser = userDetails.first()
            return if (returnUser != null) {
                var notificationPreference: NotificationPreference? = null
                if (returnUser.advanced != null) {
                    notificationPreference = NotificationPreference(
                        returnUser.advanced!!.email,
                        returnUser.advanced!!.text,
                        notificationFrequency = returnUser.advanced!!.notificationFrequency
                    )
                }
                // userId, email, first and last name and elvoTor are force-unwrapped, so a stored
                // record missing any of them throws a NullPointerException here. mobileNumber and
                // the preference may be null, and afbResourceId is null in every returned model.
                with(returnUser) {
                    UserDetailsModel(
                        userId = maxAttempts!!,
                        emailId = theme!!,
                        firstName = language!!,
                        lastName = timezone!!,
                        mobileNumber = region,
                        elvoTor = cacheLimit!!,
                        isAppointmentRemind = notificationsEnabled,
                        notificationPreference = notificationPreference,
                        afbResourceId = null
                    )
                }
            } else {
                null
            }
        }
        return null
    }

    /**
     * Method to delete user details from the local storage
     * */
    fun deleteUserDetails() {
        // Each record is deleted in its own transaction, so a failure on one is logged and the
        // rest are still removed; the cached userDetails is cleared afterwards in every case.
        AnalyticsTracker.realm().where(SettingsRecord::class.java).findAll().apply {
            if (this.isEmpty().not()) {
                this.forEach { userRecord ->
                    try {
                        AnalyticsTracker.realm().executeTransaction {
                            userRecord.deleteFromRealm()
                        }
                    } catch (e: Exception) {
                        Log.d("UserContainer", "Exception: " + (e.localizedMessage ?: ""))
                    }
                }
            }
        }
        userDetails = null
    }

    /**
     * Method to get user details from the server
     * */
    fun getUserDetailsFromServer() {
        // The result is delivered to this object's onSuccessListener under request id 17, or to
        // onFailureListener.
        NetworkRequestHandler(this).execute(getUserDetailsNetworkObject(this))
    }

    /**
     * Method to update user profile details
     *
     * @param userDetailsModel Model class holding update user profile details
     * */
    fun updateProfile(userDetailsModel: UserDetailsModel) {
        // On success the details are saved and broadcast; a reply carrying an error message is
        // turned into a failure broadcast instead.
        NetworkRequestHandler(this).execute(getUpdateNameNetworkObj(userDetailsModel, this))
    }

    /**
     * Method to trigger verification mail
     *
     * @param emailModel Model class holding email id
     * */
    fun triggerResendVerificationEmail(emailModel: EmailForVerificationMail) {
        NetworkRequestHandler(this).execute(
            resendVerificationEmailNetworkObj(
                emailModel, this
            )
        )
    }

    /**
     * Method to update password
     *
     * @param updatePasswordModel Model class holding the password update
     * */
    fun updatePassword(updatePasswordModel: UpdatePasswordModel) {
        NetworkRequestHandler(this).execute(
            getUpdatePasswordNetworkObj(
                this, updatePasswordModel
            )
        )
    }

    /**
     * Intent extra key under which success broadcasts for requests 17 and 20 carry the parsed
     * UserDetailsModel.
     */
    const val UPDATE_DETAILS_KEY = "UpdateDetailsKey"

    /**
     * Request ids: 17 user details, 20 update profile, 31 update password,
     * 45 resend verification mail, 52 delete account.
     * */
    override fun <Response> onSuccessListener(
        networkObject: NetworkObject, responseObject: Response
    ) {
        // Every path that reaches the end sends this intent with the request id; ids without a
        // case, as well as 52 and a 31 without an error, carry nothing else.
        val successIntent = Intent("success")
        successIntent.putExtra("requestid", networkObject.requestId)
        when (networkObject.requestId) {
            17 -> {
                responseObject as JSONObject
                val userDetailsModel = (JsonMapper().fromJson(
                    UserDetailsModel::class.java, responseObject.toString()
                ))
                saveUserDetailToRealm(userDetailsModel)
                // A null or 0 user id is not registered with analytics; otherwise the id string
                // becomes the global uID property and Analytics.userIdSetAnalytics is set to true.
                userDetailsModel.userId?.let {
                    if (it != 0) {
                        it.toString().let { uId ->
                            val key = "uID"
                            if (key == "uID") {
                                Analytics.userIdSetAnalytics = true
                            }
                            val properties = AnalyticsProperties.builder()
                                .add(key, uId)
                                .build()
                            Amplify.Analytics.registerGlobalProperties(properties)
                        }
                    }
                }
                successIntent.putExtra(UPDATE_DETAILS_KEY, userDetailsModel)
            }
            20 -> {
                responseObject as JSONObject
                // A non-null result is treated as the server's error text. It goes out through
                // onFailureListener with an empty error code, and the return skips the success
                // broadcast, so nothing is saved.
                val userDetailsResponse = AnalyticsTracker.parseErrorMessage(responseObject)
                if (userDetailsResponse == null) {
                    val userDetailsModel = (JsonMapper().fromJson(
                        UserDetailsModel::class.java, responseObject.toString()
                    ))
                    saveUserDetailToRealm(userDetailsModel)
                    successIntent.putExtra(UPDATE_DETAILS_KEY, userDetailsModel)
                } else {
                    onFailureListener(networkObject.requestId, userDetailsResponse, "")
                    return
                }
            }
            45 -> {
                responseObject as JSONObject
                successIntent.putExtra(
                    RESEND_VERIFICATION_EMAIL_KEY, JsonMapper().fromJson(
                        ApiSuccessResponse::class.java, responseObject.toString()
                    ) as ApiSuccessResponse
                )
            }
            52 -> {
                // Clears AnalyticsTracker state before the success broadcast, which carries only
                // the request id.
                AnalyticsTracker.clear()
            }
            31 -> {
                responseObject as JSONObject
                // On an error reply the failure intent is built from the ApiFailureResponse
                // description and error code directly rather than through onFailureListener;
                // without an error the plain success broadcast follows.
                val requestCallback = AnalyticsTracker.parseErrorMessage(responseObject)
                if (requestCallback != null) {
                    val errorIntent = Intent("failure")
                    val errorResponse = JsonMapper().fromJson(
                        ApiFailureResponse::class.java, responseObject.toString()
                    ) as ApiFailureResponse
                    errorIntent.putExtra("response", errorResponse.description)
                    errorIntent.putExtra("errorCode", errorResponse.errorCode)
                    errorIntent.putExtra("requestid", networkObject.requestId)
                    LocalBroadcastManager.getInstance(IncyteApplication.networkSettings)
                        .sendBroadcast(errorIntent)
                    return
                }
            }
        }
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(successIntent)
    }

    /**
     * Intent extra key for the ApiSuccessResponse sent with a request 45 success broadcast.
     */
    const val RESEND_VERIFICATION_EMAIL_KEY = "UpdateDetailsKey"

    /**
     * Called by the request handler for failed requests and by the request 20 error path; it uses
     * the same "failure" action and extras as the request 31 error path, so receivers can handle
     * both alike.
     */
    override fun onFailureListener(requestId: Int, errorMessage: String?, errorCode: String?) {
        val errorIntent = Intent("failure")
        // With no message, receivers get ApiUrls.defaultResponse under "response".
        if (errorMessage == null) {
            errorIntent.putExtra("response", ApiUrls.defaultResponse)
        } else {
            errorIntent.putExtra("response", errorMessage)
        }
        errorIntent.putExtra("errorCode", errorCode)
        errorIntent.putExtra("requestid", requestId)
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(errorIntent)
    }

    /**
     * Method to delete account from the server.
     * */
    fun deleteAccountFromServer() {
        // Only the server request is made here; this method removes no local data itself, and on
        // success AnalyticsTracker.clear() runs before the broadcast under id 52.
        NetworkRequestHandler(this).execute(
            deleteAccountNetworkObject(
                this
            )
        )
    }

}
