/*
 * Bundles one request's id, URL, method, payload, error text and result callback.
 */
package com.zalrarix.incyte.network

import androidx.annotation.Keep
import app.network.RequestCallback

@Keep
data class NetworkObject(
    var requestId: Int,
    var requestUrl: String,
    var guid: String? = null,
    var httpMethod: Int? = null,
    var requestType: Int = 1001,
    var requestData: Any? = null,
    var requestObj: Any? = null,
    var requestObjType: Int? = null,
    var delegateClassName: String? = null,
    var mError: String? = null,
    var responseType: Int = requestType,
    var responseListener: RequestCallback? = null
)
