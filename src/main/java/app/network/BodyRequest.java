/*
 * Volley request that sends a raw string body encoded as UTF-8, takes its headers from the owning
 * NetworkRequestHandler and returns the response body as a String. parseNetworkResponse decodes
 * the bytes with the charset from the response headers, and deliverResponse hands the result to
 * the listener.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import kotlin.text.Charsets;

public final class BodyRequest extends Request {
    public final String body;
    public final Object lock = new Object();
    public final Response.Listener listener;
    public final NetworkRequestHandler owner;

    /**
     * The body argument comes before url, the reverse of StringRequest's constructor.
     */
    public BodyRequest(int method, RequestResultListener errorListener, RequestResultListener listener, NetworkRequestHandler networkRequestHandler, String body, String url) {
        super(method, url, errorListener);
        this.owner = networkRequestHandler;
        this.body = body;
        this.listener = listener;
    }

    public final void deliverResponse(Object obj) {
        String response = (String) obj;
        Response.Listener currentListener;
        // The listener is read under the lock and called outside it, so the callback does not run
        // while the lock is held.
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.onResponse(response);
        }
    }

    public final byte[] getBody() {
        String text = this.body;
        byte[] bytes;
        // A null body yields null bytes, so no request body is sent.
        if (text != null) {
            bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        } else {
            bytes = null;
        }
        return bytes;
    }

    public final Map getHeaders() {
        return this.owner.getHeaders();
    }

    public final Response parseNetworkResponse(NetworkResponse response) {
        String text;
        // The header charset defaults to ISO-8859-1; if its name is unsupported, the bytes are
        // decoded with the platform default charset instead.
        String charsetName = HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1");
        byte[] data = response.data;
        try {
            text = new String(data, charsetName);
        } catch (UnsupportedEncodingException e) {
            text = new String(data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
