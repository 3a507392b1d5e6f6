package app.network;

import com.android.volley.toolbox.i_2;

import java.nio.charset.Charset;
import java.util.Map;

import t2.o_2;

import w7.n_2;

public final class StringRequest extends i_2 {
    public final NetworkRequestHandler owner;

    public StringRequest(int method, RequestResultListener errorListener, RequestResultListener listener, NetworkRequestHandler networkRequestHandler, String url, String body) {
        super(method, url, body, listener, errorListener);
        this.owner = networkRequestHandler;
    }

    public final Map getHeaders() {
        return this.owner.getHeaders();
    }

    public final o_2 parseNetworkResponse(t2.g_2 response) {
        byte[] data = response.b;
        // An absent body decodes to an empty string instead of failing.
        byte[] bytes = data == null ? new byte[0] : data;
        // "ISO-8859-1" is the default given here, unlike "utf-8" in JsonArrayRequest, so the same
        // bytes can decode differently.
        Charset charset = Charset.forName(n_2.c2("ISO-8859-1", response.c));
        n_2.z(charset, "forName(HttpHeaderParser\u2026arset(response?.headers))");
        String text = new String(bytes, charset);
        t2.a_2 cacheEntry = n_2.b2(response);
        return new o_2(text, cacheEntry);
    }
}
