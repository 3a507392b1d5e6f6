package app.ui;

import app.http.BaseRequest;
import app.http.CacheEntry;
import app.http.NetworkReply;
import app.http.ParsedResponse;
import app.http.ResponseListener;
import app.network.RequestResultListener;
import app.runtime.RuntimeUtils;

import com.android.volley.ParseError;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A request whose result is the raw response body, delivered as bytes with no decoding.
 */
public final class ByteArrayRequest extends BaseRequest {
    public final ResponseListener listener;
    public final Map headers;

    public ByteArrayRequest(int i, String str, RequestResultListener requestResultListener, RequestResultListener requestResultListener2, HashMap hashMap) {
        // Only the second listener goes to BaseRequest. The first one receives the delivered bytes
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
        // Returns the map given at construction, not a copy, or null if null was passed in.
        return this.headers;
    }

    @Override
    public final ParsedResponse parseNetworkResponse(NetworkReply networkReply) {
        try {
            // Keeps the UnsupportedEncodingException handler valid for the compiler.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] bytes = networkReply.data;
            // The body and a cache entry derived from the same reply are returned together.
            CacheEntry cacheEntry = RuntimeUtils.parseCacheEntry(networkReply);
            return new ParsedResponse(bytes, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return new ParsedResponse(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return new ParsedResponse(new ParseError(e));
        }
    }
}
