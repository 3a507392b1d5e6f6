package app.network;

import com.android.volley.ParseError;
import com.android.volley.toolbox.i_2;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import t2.o_2;

import w7.n_2;

public final class JsonArrayRequest extends i_2 {
    public final NetworkRequestHandler owner;

    /**
     * A null array sends no body. Otherwise it is serialized with toString before it is handed to
     * the base request.
     */
    public JsonArrayRequest(JSONArray body, NetworkRequestHandler networkRequestHandler, int method, String url, RequestResultListener listener, RequestResultListener errorListener) {
        super(method, url, body != null ? body.toString() : null, listener, errorListener);
        this.owner = networkRequestHandler;
    }

    /**
     * Headers come from the owning handler on every call.
     */
    public final Map getHeaders() {
        return this.owner.getHeaders();
    }

    public final o_2 parseNetworkResponse(t2.g_2 response) {
        o_2 result;
        try {
            // An unsupported charset name or malformed JSON is returned as a ParseError result
            // rather than thrown.
            JSONArray array = new JSONArray(new String(response.b, n_2.c2("utf-8", response.c)));
            t2.a_2 cacheEntry = n_2.b2(response);
            return new o_2(array, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            result = new o_2(new ParseError(e));
            return result;
        } catch (JSONException e) {
            result = new o_2(new ParseError(e));
            return result;
        }
    }
}
