/*
 * Volley request that passes the response body on as raw bytes. parseNetworkResponse wraps the
 * response data with cache metadata from its headers. Volley then calls deliverResponse, which
 * hands the byte array to the success listener, while the listener given to the superclass is the
 * one used for errors. getHeaders sends the map given at construction.
 */
package app.ui;

import app.network.RequestResultListener;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class ByteArrayRequest extends Request {
    public final Response.Listener listener;
    /**
     * The map is stored by reference, so later changes to the passed map show up in the request
     * headers.
     */
    public final Map headers;

    public ByteArrayRequest(int i, String str, RequestResultListener requestResultListener, RequestResultListener requestResultListener2, HashMap hashMap) {
        // Only the second listener goes to Request. The first one receives the delivered bytes
        // in deliverResponse.
        super(i, str, requestResultListener2);
        this.listener = requestResultListener;
        this.headers = hashMap;
    }

    @Override
    public final void deliverResponse(Object obj) {
        byte[] bytes = (byte[]) obj;
        this.listener.onResponse(bytes);
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkReply) {
        try {
            // Keeps the UnsupportedEncodingException handler valid for the compiler.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] bytes = networkReply.data;
            // parseCacheHeaders derives Volley's cache entry, including its expiry, from response
            // headers such as Cache-Control.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkReply);
            return Response.success(bytes, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            // Either exception turns into a ParseError, which Volley routes to the error listener
            // instead of deliverResponse.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
