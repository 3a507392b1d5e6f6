/*
 * Volley request that sends a string body and returns the response body as plain text, with
 * headers taken from the owning NetworkRequestHandler.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.Charset;
import java.util.Map;


public final class StringRequest extends JsonRequest {
    public final NetworkRequestHandler owner;

    /**
     * The url argument comes before body, the reverse of BodyRequest's constructor.
     */
    public StringRequest(int method, RequestResultListener errorListener, RequestResultListener listener, NetworkRequestHandler networkRequestHandler, String url, String body) {
        super(method, url, body, listener, errorListener);
        this.owner = networkRequestHandler;
    }

    public final Map getHeaders() {
        return this.owner.getHeaders();
    }

    public final Response parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        // Missing data becomes an empty array, so the result is an empty string rather than a
        // failure.
        byte[] bytes = data == null ? new byte[0] : data;
        // The charset name defaults to ISO-8859-1; an unsupported name makes Charset.forName throw
        // instead of falling back as BodyRequest does.
        Charset charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
        Intrinsics.checkNotNullExpressionValue(charset, "forName(HttpHeaderParser\u2026arset(response?.headers))");
        String text = new String(bytes, charset);
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(text, cacheEntry);
    }
}
