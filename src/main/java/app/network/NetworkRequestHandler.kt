/*
 * Turns a NetworkObject into a Volley request, sends it on one process-wide queue, and routes
 * errors and results back to the RequestCallback given to the constructor. execute stores the
 * object and fixes its HTTP method before dispatch picks a request class by requestType, so
 * execute must run before dispatch, handleError or handleResponse can read networkObject.
 * handleError maps status codes to failure callbacks, and on some 401s it parks the object in
 * PendingRequests.requests and asks UserAuthContainer for a new token. When a response for
 * requestId 1 arrives, handleResponse re-sends each parked object on a new handler and empties
 * that shared list.
 */
package app.network

import android.content.Intent
import app.ui.ByteArrayRequest
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.network.NetworkObject
import analytics.AnalyticsTracker
import binding.ClearErrorBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.ViewUtils

@Suppress("NAME_SHADOWING")
class NetworkRequestHandler(private val onResponseListener: RequestCallback) {
    /**
     * Exposes the constructor's callback as a plain public field, so Java code can read it without
     * a getter; it is the same object as onResponseListener.
     */
    @JvmField
    val responseListener = onResponseListener

    /**
     * Set only by execute, or directly by handleResponse when it replays a parked request; every
     * member that reads networkObject depends on this having been set.
     */
    private var mNetworkObject: NetworkObject? = null
    /**
     * Throws unless execute() or the replay path in handleResponse has set mNetworkObject first, so
     * dispatch() cannot run on a fresh handler.
     */
    val networkObject: NetworkObject
        get() {
            if (mNetworkObject == null) {
                throw UninitializedPropertyAccessException("lateinit property mNetworkObject has not been initialized")
            }
            return mNetworkObject as NetworkObject
        }

    /**
     * The queue lives in the companion, so only the first handler built in the process creates it
     * and every later handler adds to that same queue.
     */
    init {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(IncyteApplication.networkSettings.context())
        }
    }

    /**
     * Chooses the request class from requestType codes 1001 to 1004; any other code builds
     * nothing, queues nothing and never calls the callback. Each branch uses httpMethod when set
     * and otherwise falls back to hasRequestData.
     */
    fun dispatch() {

        when (networkObject.requestType) {

            // JSON object request
            1001 -> {
                var jsonObject: JSONObject? = null
                if (networkObject.requestData != null) {
                    // The safe cast means requestData of any other type is sent with a null body
                    // instead of throwing.
                    jsonObject = networkObject.requestData as? JSONObject
                }
                val request = JsonObjectRequest(jsonObject, this, networkObject.httpMethod
                    ?: hasRequestData(), networkObject.requestUrl, RequestResultListener(this, 6),
                                                    RequestResultListener(this, 7))
                // 30 s timeout, no retries
                request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1.0f))

                if (requestQueue != null) {
                    requestQueue!!.add(request)
                }
            }

            // JSON array request
            1002 -> {
                var jsonObject: JSONArray? = null
                if (networkObject.requestData != null) {
                    jsonObject = networkObject.requestData as? JSONArray
                }

                val request: Request<*>
                // Only a responseType equal to the request type (1002) expects a JSON array back;
                // any other responseType sends the data as text through a StringRequest.
                if (networkObject.responseType == networkObject.requestType) {
                    request = JsonArrayRequest(jsonObject, this,
                                                   networkObject.httpMethod
                        ?: hasRequestData(), networkObject.requestUrl,
                                                   RequestResultListener(this, 8),
                                                   RequestResultListener(this, 1))
                } else {
                    var requestData: Any? = null
                    if (networkObject.requestData is JSONArray) {
                        requestData = networkObject.requestData as JSONArray
                    } else {
                        // requestData is a JSONArray or JSONObject here. Anything else, including
                        // null, leaves requestData null.
                        requestData = networkObject.requestData as? JSONObject
                    }
                    // StringRequest takes its arguments in a different order from the JSON
                    // requests: method, success listener, error listener, handler, URL, then the
                    // body text.
                    request = StringRequest(networkObject.httpMethod ?: hasRequestData(),
                                                RequestResultListener(this, 1),
                                                RequestResultListener(this, 0),
                                                this,
                                                networkObject.requestUrl,
                                                requestData.toString())
                }
                request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1.0f))
                if (requestQueue != null) {
                    requestQueue!!.add(request)
                }
            }

            // Request with a plain string body
            1003 -> {
                var strObject: String? = null
                if (networkObject.requestData != null) {
                    // A non-String requestData gives a null body, the same as no data.
                    strObject = networkObject.requestData as? String
                }

                val request = BodyRequest(networkObject.httpMethod
                    ?: hasRequestData(), RequestResultListener(this, 1), RequestResultListener(this, 4), this,
                    strObject, networkObject.requestUrl)
                request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1.0f))
                if (requestQueue != null) {
                    requestQueue!!.add(request)
                }
            }

            // Raw byte array request
            1004 -> {
                // No body is passed here. The headers are copied when the request is built, so the
                // access token is the one held at dispatch time.
                val request = ByteArrayRequest(networkObject.httpMethod ?: hasRequestData(),
                                               networkObject.requestUrl,
                                               RequestResultListener(this, 2),
                                               RequestResultListener(this, 1), HashMap(headers))
                request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1.0f))
                if (requestQueue != null) {
                    requestQueue!!.add(request)
                }
            }
        }
    }

    /**
     * Returns the default verb. For example, requestData = {"id":5} gives POST and null gives GET.
     * execute, dispatch and headers use it whenever httpMethod is null.
     */
    private fun hasRequestData(): Int {
        return if (networkObject.requestData != null) {
            Request.Method.POST
        } else {
            Request.Method.GET
        }
    }

    /**
     * Checks run in a fixed order: connectivity first, then a missing response or body, then the
     * status code. Each path returns right after at most one callback, and some paths make none.
     */
    fun handleError(error: VolleyError) {
        val networkResponse = error.networkResponse

        // Being offline wins even when a server response exists, so the user sees the no-internet
        // message rather than the server's text.
        if (!ViewUtils.isNetworkAvailable()) {
            networkObject.mError =
                IncyteApplication.networkSettings.context().getString(R.string.no_internet_message)
            onResponseListener.onFailureListener(networkObject.requestId, networkObject.mError, "")
            return
        }

        // Covers failures that carry no server reply, such as timeouts, which get the generic
        // message.
        if (networkResponse == null || networkResponse.data == null) {
            networkObject.mError = ApiUrls.DEFAULT_ERROR
            onResponseListener.onFailureListener(networkObject.requestId, networkObject.mError, "")
            return
        }

        when (networkResponse.statusCode) {
            400 -> {
                // The body is parsed twice: here for the readable message and again below for
                // errorCode. A body that isn't JSON gives DEFAULT_ERROR and a null code.
                try {
                    networkObject.mError = AnalyticsTracker.parseErrorMessage(JSONObject(String(networkResponse.data,
                                                                                Charsets.UTF_8)))
                } catch (e: JSONException) {
                    networkObject.mError = ApiUrls.DEFAULT_ERROR
                }

                var errorCodeString: String? = null
                try {
                    val jsonObject = JSONObject(String(networkResponse.data, Charsets.UTF_8))


                    if (jsonObject.has("errorCode")) {
                        try {
                            errorCodeString = jsonObject.getString("errorCode")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                } catch (e1: JSONException) {
                    // The body is not JSON, so there is no error code.
                }

                onResponseListener.onFailureListener(networkObject.requestId, networkObject.mError,
                                                   errorCodeString)

                return
            }
            401 -> {
                // A 401 on requestId 1 is reported to the callback as requestId 403. mError is
                // passed as it stands, because this branch does not set it.
                if (networkObject.requestId == 1) {
                    networkObject.requestId = 403
                    onResponseListener.onFailureListener(networkObject.requestId,
                                                       networkObject.mError, "")

                } else if (networkObject.requestId != 1 && networkObject.requestId != 3 && networkObject.requestId != 4 && networkObject.requestId != 16) {
                    var delegateName = ""
                    // canonicalName is null for anonymous and local classes; in that case the
                    // stored name stays empty.
                    if (onResponseListener::class.java.canonicalName != null) {
                        delegateName = onResponseListener.javaClass.canonicalName
                    }
                    networkObject.delegateClassName = delegateName

                    // IF WE ARE HERE THEN 401 REACHED A NON-AUTHENTICATION FLOW
                    // The request is kept and replayed once a new auth token has been fetched.
                    PendingRequests.requests.add(networkObject)
                    // The caller gets no failure callback here. The parked object is sent again
                    // only when handleResponse later sees a success for requestId 1.
                    UserAuthContainer.getAuthTokenFromServer()
                }
                return
            }
            404 -> {
                // Only requestId 2 is reported, with the code "404"; a 404 on any other request
                // returns without a callback.
                if (networkObject.requestId == 2) {
                    onResponseListener.onFailureListener(networkObject.requestId,
                                                       IncyteApplication.networkSettings
                                                           .getString(R.string.api_version_not_supported),
                                                       "404")
                }
                return
            }
            422 -> {
                try {
                    networkObject.mError = AnalyticsTracker.parseErrorMessage(JSONObject(String(networkResponse.data,
                                                                                Charsets.UTF_8)))
                } catch (e: JSONException) {
                    networkObject.mError = ApiUrls.DEFAULT_ERROR
                }

                // Covers a parser that returns null for a JSON body with no usable message.
                if (networkObject.mError == null) {
                    networkObject.mError =
                        IncyteApplication.networkSettings.context().getString(R.string.unknown_server_error)
                }

                // Unlike the 400 branch, the code string passed on is the status itself, "422",
                // not the body's errorCode.
                onResponseListener.onFailureListener(networkObject.requestId, networkObject.mError,
                                                   networkResponse.statusCode.toString())

                return
            }
            500 -> {
                // The body is ignored for 500; the callback always gets the unknown-server-error
                // text and an empty code.
                networkObject.mError =
                    IncyteApplication.networkSettings.context().getString(R.string.unknown_server_error)
                onResponseListener.onFailureListener(networkObject.requestId, networkObject.mError, "")
                return
            }
            else -> {

                try {
                    networkObject.mError = AnalyticsTracker.parseErrorMessage(JSONObject(String(networkResponse.data,
                                                                                Charsets.UTF_8)))
                } catch (e: JSONException) {
                    networkObject.mError = ApiUrls.DEFAULT_ERROR
                }

                var errorCodeString: String? = null
                try {
                    val jsonObject = JSONObject(String(networkResponse.data, Charsets.UTF_8))

                    if (jsonObject.has("errorCode")) {
                        try {
                            errorCodeString = jsonObject.getString("errorCode")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } catch (e1: JSONException) {
                    // The body is not JSON, so there is no error code.
                }

                // A failure of requestId 1 on an unlisted status is also broadcast as a failure, with
                // requestid 401 in the intent: DataSyncContainer then reports the session unauthorized.
                if (networkObject.requestId == 1) {
                    val intent = Intent("failure")
                    intent.putExtra("requestid", 401)
                    ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings,
                                        intent)
                }

                onResponseListener.onFailureListener(networkObject.requestId, networkObject.mError,
                                                   errorCodeString)

                return
            }
        }
    }

    /**
     * The caller's success callback runs before any replay. Replays follow only for requestId 1,
     * whose success is treated as a fresh token.
     */
    fun handleResponse(result: Any?) {

        onResponseListener.onSuccessListener(networkObject, result)
        if (networkObject.requestId == 1) {

            if (PendingRequests.requests.size != 0) {
                val requests = PendingRequests.requests
                // Each parked object gets its own handler, built from the callback stored on the
                // object, so each result goes back to the screen that first sent it. Setting
                // mNetworkObject directly skips execute, and the httpMethod fixed on the first
                // send is reused.
                for (request in requests) {

                    val requestHandler = NetworkRequestHandler(request.responseListener!!)
                    requestHandler.mNetworkObject = request
                    requestHandler.dispatch()
                }
                // The list is cleared only after every parked request has been handed to the
                // queue, so nothing is replayed twice from this pass.
                PendingRequests.requests.clear()
            }
            // Broadcast after the replays are queued, so listeners hear of the renewed session
            // once.
            val intent = Intent("success")
            intent.putExtra("requestid", 1)
            ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
        }
    }

    /**
     * Built fresh on every read, so the current token is used. The token header is left out when
     * there is no token, and Content-Type is set only for POST and DELETE.
     */
    val headers: Map<String, String>
        get() {
            val headers = HashMap<String, String>()

            val accessToken = UserAuthContainer.accessToken
            if (accessToken != null) {
                headers["x-access-token"] = accessToken
            }
            headers["Connection"] = "keep-alive"

            // Elvis binds tighter than ==, so the effective method is compared. For example,
            // httpMethod null with requestData present gives POST and sets the JSON content type.
            if (networkObject.httpMethod
                ?: hasRequestData() == Request.Method.POST || networkObject.httpMethod
                    ?: hasRequestData() == Request.Method.DELETE) {
                headers["Content-Type"] = "application/json"
            }
            return headers
        }

    /**
     * Writing the fallback method into the object keeps the verb fixed for headers and for any
     * later replay, even if requestData changes afterwards.
     */
    fun execute(networkObject: NetworkObject) {
        mNetworkObject = networkObject
        if (this.networkObject.httpMethod == null) {
            this.networkObject.httpMethod = hasRequestData()
        }
        dispatch()
    }

    companion object {

        /**
         * One queue shared by every handler in the process; it stays null until the first handler
         * is constructed.
         */
        private var requestQueue: RequestQueue? = null
    }
}
