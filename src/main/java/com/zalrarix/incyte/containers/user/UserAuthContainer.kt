/*
 * Manages the signed-in user's credentials as a singleton that is also the callback for every
 * request it sends. Public methods build a NetworkObject tagged with a request id and pass it to a
 * new NetworkRequestHandler, which later calls onSuccessListener or onFailureListener; both switch
 * on that id. Login and token-refresh responses have their tokens written to the first
 * AuthDatabaseRecord in Realm before anything is announced. Outcomes reach the app as local
 * broadcasts named "success" or "failure" with a "requestid" extra, and the access token and pin
 * are cached in memory and read from Realm only while the cache is null.
 */
package com.zalrarix.incyte.containers.user

import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalrarix.incyte.models.ApiFailureResponse
import com.zalrarix.incyte.models.ForgotPasswordModel
import com.zalrarix.incyte.models.LoginModel
import com.zalrarix.incyte.models.RefreshTokenModel
import com.zalrarix.incyte.models.SignUpModel
import com.zalrarix.incyte.models.UserAuthModel
import com.zalrarix.incyte.models.UserEmailModel
import com.zalrarix.incyte.network.NetworkObject
import json.JsonMapper
import app.model.AuthDatabaseRecord
import app.model.SettingsRecord
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONObject
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker.realm
import com.zalrarix.incyte.IncyteApplication
import java.util.Calendar

@Keep
object UserAuthContainer : RequestCallback {

    /**
     * In-memory copy of the stored session token, set by saveUserAuthDataToRealm and
     * loadUserAccessToken and cleared by deleteUserAuth.
     */
    var accessToken: String? = null
    /**
     * In-memory copy of the pin; getUserPin fills it from Realm on first read.
     */
    var pin: String? = null

    /**
     * Each builder tags its request with a fixed id that onSuccessListener matches to choose how
     * the response is handled, so an id must stay the same in both places.
     */
    private fun getCheckEmailNetworkObj(model: UserEmailModel, container: RequestCallback): NetworkObject {
        return NetworkObject(requestId = 16, requestUrl = ApiUrls.checkEmailExistUrl,
            requestData = JSONObject(JsonMapper().toJson(model, UserEmailModel::class.java)), responseListener = container)
    }

    private fun getCreateAccountNetworkObj(model: SignUpModel, container: RequestCallback): NetworkObject {
        return NetworkObject(requestId = 3, requestUrl = ApiUrls.createAccountUrl,
            requestData = JSONObject(JsonMapper().toJson(model, SignUpModel::class.java)), responseListener = container)
    }

    private fun getForgotPasswordNetworkObj(model: ForgotPasswordModel, container: RequestCallback): NetworkObject {
        return NetworkObject(requestId = 46, requestUrl = ApiUrls.forgotPasswordUrl,
            requestData = JSONObject(JsonMapper().toJson(model, ForgotPasswordModel::class.java)), responseListener = container)
    }

    private fun getAuthTokenNetworkObject(container: RequestCallback, refreshToken: String): NetworkObject {
        // time zone offset in minutes
        val model = RefreshTokenModel(refreshToken, Calendar.getInstance().timeZone.rawOffset / 1000 / 60)
        return NetworkObject(
            requestId = 1, requestUrl = ApiUrls.getAuthTokenUrl, requestData = JSONObject(
                JsonMapper().toJson(model, RefreshTokenModel::class.java)
            ), httpMethod = 1, responseListener = container
        )
    }


    /**
     * Returns the refresh token of the first stored auth record, or null when the table is empty.
     */
    private fun getUserRefreshToken(): String? {
        val realm = realm()
        val authRealmRecords = realm.where(AuthDatabaseRecord::class.java)
            .findAll()

        if (authRealmRecords.isNotEmpty()) {
            return authRealmRecords.first()?.refreshToken
        }
        return null
    }

    private fun getLoginAccountNetworkObj(callback: RequestCallback, model: LoginModel): NetworkObject {
        return NetworkObject(requestId = 4, requestUrl = ApiUrls.loginAccountUrl,
            requestData = JSONObject(JsonMapper().toJson(model, LoginModel::class.java)),
            httpMethod = 1, responseListener = callback)
    }

    /**
     * Sends no request body; only the id, URL and method are set.
     */
    private fun getLogoutAccountNetworkObj(callback: RequestCallback): NetworkObject {
        return NetworkObject(requestId = 47, requestUrl = ApiUrls.logoutAccountUrl,
            httpMethod = 1, responseListener = callback)
    }

    /**
     * Reuses the first stored auth record, or creates a new one when none exists, so at most one
     * record is added per call.
     */
    private fun saveUserAuthDataToRealm(
        accessToken: String,
        refreshToken: String
    ) {
        var userAuth: AuthDatabaseRecord? = null
        val realmRecords = realm()
            .where(AuthDatabaseRecord::class.java)
            .findAll()

        if (realmRecords.isNotEmpty()) {
            userAuth = realmRecords.first()
        }

        if (null == userAuth) {
            userAuth = AuthDatabaseRecord()
        }
        // The cache is updated before the write, so it holds the new token even if the transaction
        // below throws.
        this.accessToken = accessToken
        try {
            realm().executeTransaction {
                userAuth.sessionToken = accessToken
                userAuth.refreshToken = refreshToken
                // insertOrUpdate stores a new record or updates the existing one in place.
                it.insertOrUpdate(userAuth)
            }
        } catch (e: Exception) {
            val error = "Exception: ${e.localizedMessage ?: ""}"
        }
    }

    /**
     * Does nothing, not even update the cache, when no auth record exists yet, so a pin can only
     * be saved after tokens have been stored.
     */
    fun saveUserPinToRealm(pin: String) {
        var userAuth: AuthDatabaseRecord? = null
        val realmRecords = realm()
            .where(AuthDatabaseRecord::class.java)
            .findAll()

        if (realmRecords.isNotEmpty()) {
            userAuth = realmRecords.first()
        }

        if (null == userAuth) {
            return
        }
        this.pin = pin
        try {
            realm().executeTransaction {
                // The pin is kept in the record's deviceId field, which getUserPin reads back.
                userAuth.deviceId = pin
                it.insertOrUpdate(userAuth)
            }
        } catch (e: Exception) {
            val error = "Exception: ${e.localizedMessage ?: ""}"
        }
    }

    fun checkEmailExist(userEmail: UserEmailModel) {
        NetworkRequestHandler(this).execute(getCheckEmailNetworkObj(userEmail, this))
    }

    fun createAccount(signUpModel: SignUpModel) {
        NetworkRequestHandler(this).execute(getCreateAccountNetworkObj(signUpModel, this))
    }

    /**
     * Clears both caches and then deletes only the first stored auth record; later reads of the
     * token or pin find nothing until new tokens are saved.
     */
    fun deleteUserAuth() {
        pin = null
        accessToken = null
        // delete the stored auth record
        val realmRecords = realm()
            .where(AuthDatabaseRecord::class.java)
            .findAll()
        if (realmRecords.isNotEmpty()) {
            val userAuth = realmRecords.first()
            try {
                // Realm requires deletes to run inside a write transaction.
                realm().executeTransaction {
                    userAuth?.deleteFromRealm()
                }
            } catch (e: Exception) {
                val error = "Exception: ${e.localizedMessage ?: ""}"
            }
        }
    }

    fun forgotPassword(forgotPasswordModel: ForgotPasswordModel) {
        NetworkRequestHandler(this).execute(getForgotPasswordNetworkObj(forgotPasswordModel, this))
    }

    fun getAuthTokenFromServer() {
        val refreshToken: String? = getUserRefreshToken()
        // With no stored refresh token no request is sent, so neither a success nor a failure
        // broadcast follows.
        if (refreshToken.isNullOrEmpty()) {
            return
        }
        NetworkRequestHandler(this).execute(getAuthTokenNetworkObject(this, refreshToken))
    }

    fun getUserPin(): String? {
        pin?.let {
            return it
        }
        // load the pin from the stored auth record
        val realmRecords = realm()
            .where(AuthDatabaseRecord::class.java)
            .findAll()
        // This local shadows the property; this.pin below updates the cache.
        var pin: String? = null
        // If the record exists but its deviceId is null, the cache stays null and the next call
        // queries Realm again.
        if (realmRecords.isNotEmpty()) {
            pin = realmRecords.first()?.deviceId
            this.pin = pin
        }
        return pin
    }

    /**
     * Reports true only when a SettingsRecord exists and its theme is set; it does not look at the
     * auth record.
     */
    fun isUserAvailable(): Boolean {
        val realmRecords = realm()
            .where(SettingsRecord::class.java)
            .findAll()

        if (realmRecords.isNotEmpty()) {
            realmRecords.first()?.let {
                return null != it.theme
            }
        }
        return false
    }

    fun isUserPinAvailable(): Boolean {
        return getUserPin() != null
    }

    /**
     * Loads from Realm only when nothing is cached, so a token cached earlier is never overwritten
     * here.
     */
    fun loadUserAccessToken() {
        if (null != this.accessToken) {
            return
        }
        val realmRecords = realm()
            .where(AuthDatabaseRecord::class.java)
            .findAll()
        if (realmRecords.isNotEmpty()) {
            val authData = realmRecords.first()
            this.accessToken = authData?.sessionToken
        }
    }

    fun loginAccount(loginAccountModel: LoginModel) {
        NetworkRequestHandler(this).execute(getLoginAccountNetworkObj(this, loginAccountModel))
    }

    fun logoutAccount() {
        NetworkRequestHandler(this).execute(getLogoutAccountNetworkObj(this))
    }

    override fun onFailureListener(requestId: Int, response: String?, errorCode: String?) {
        val intent = Intent("failure")
        // A null response is replaced by ApiUrls.defaultResponse so receivers always find a
        // "response" extra.
        if (null == response) {
            intent.putExtra("response", ApiUrls.defaultResponse)
        } else {
            intent.putExtra("response", response)
        }
        intent.putExtra("errorCode", errorCode)
        intent.putExtra("requestid", requestId)
        // LocalBroadcastManager delivers the intent only to receivers inside this app's process.
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(intent)
    }

    override fun <Response> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {
        // Built first but sent only at the end; every error branch returns early, so a request
        // gets either a failure or a success broadcast, never both.
        val intent = Intent("success")
        intent.putExtra("requestid", networkObject.requestId)
        when (networkObject.requestId) {
            // Token refresh reports an error payload as a failure and saves the new tokens otherwise.
            1 -> {
                // The cast expects a JSONObject; any other response type throws ClassCastException
                // here.
                val dataObject: JSONObject = responseObject as JSONObject
                // A non-null result from parseErrorMessage is treated as an error payload.
                AnalyticsTracker.parseErrorMessage(dataObject)?.let {
                    onFailureListener(networkObject.requestId, it, "")
                    return
                }
                val authModel = JsonMapper().fromJson(UserAuthModel::class.java, dataObject.toString())
                // Tokens are saved before the success broadcast, so receivers can read accessToken
                // as soon as they are notified.
                saveUserAuthDataToRealm(authModel.accessToken, authModel.refreshToken)
            }
            4 -> {
                val dataObject: JSONObject = responseObject as JSONObject
                // Unlike the refresh branch, login errors are sent with the description and
                // errorCode parsed from the body as ApiFailureResponse.
                AnalyticsTracker.parseErrorMessage(dataObject)?.let {
                    val failureIntent = Intent("failure")
                    val errorObj = JsonMapper().fromJson(ApiFailureResponse::class.java, dataObject.toString())
                    failureIntent.putExtra("response", errorObj.description)
                    failureIntent.putExtra("errorCode", errorObj.errorCode)
                    failureIntent.putExtra("requestid", networkObject.requestId)
                    LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(failureIntent)
                    return
                }

                val authModel = JsonMapper().fromJson(UserAuthModel::class.java, dataObject.toString())
                saveUserAuthDataToRealm(authModel.accessToken, authModel.refreshToken)
            }
            // Errors for these ids are passed to UserContainer.onFailureListener; on success
            // nothing is stored and only the broadcast is sent.
            3, 16 -> {
                val dataObject: JSONObject = responseObject as JSONObject
                AnalyticsTracker.parseErrorMessage(dataObject)?.let {
                    UserContainer.onFailureListener(networkObject.requestId, it, "")
                    return
                }
            }
            47, 46 -> {

                val dataObject: JSONObject = responseObject as JSONObject
                AnalyticsTracker.parseErrorMessage(dataObject)?.let {
                    UserContainer.onFailureListener(networkObject.requestId, it, "")
                    return
                }
            }
        }

        // Reached by successful responses of every id, including ids not listed in the when.
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings).sendBroadcast(intent)
    }

}
