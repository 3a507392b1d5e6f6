package app.network;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import t2.k_2;
import t2.n_2;
import t2.o_2;

/**
 * Sends a raw string body and passes the decoded response text to the stored listener.
 */
public final class BodyRequest extends k_2 {
    public final String body;
    public final Object lock = new Object();
    public final n_2 listener;
    public final NetworkRequestHandler owner;

    public BodyRequest(int method, RequestResultListener errorListener, RequestResultListener listener, NetworkRequestHandler networkRequestHandler, String body, String url) {
        super(method, url, errorListener);
        this.owner = networkRequestHandler;
        this.body = body;
        this.listener = listener;
    }

    public final void deliverResponse(Object obj) {
        String response = (String) obj;
        n_2 currentListener;
        // The listener is read under the lock but invoked outside it, so the callback never runs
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
        // A null body means no request body. Otherwise the string is encoded with the same charset
        // constant the error path uses to decode bodies.
        if (text != null) {
            bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
            w7.n_2.z(bytes, "this as java.lang.String).getBytes(charset)");
        } else {
            bytes = null;
        }
        return bytes;
    }

    public final Map getHeaders() {
        return this.owner.getHeaders();
    }

    public final o_2 parseNetworkResponse(t2.g_2 response) {
        String text;
        String charsetName = w7.n_2.c2("ISO-8859-1", response.c);
        byte[] data = response.b;
        // An unsupported charset name falls back to the platform default charset instead of
        // failing.
        try {
            text = new String(data, charsetName);
        } catch (UnsupportedEncodingException e) {
            text = new String(data);
        }
        return new o_2(text, w7.n_2.b2(response));
    }
}
