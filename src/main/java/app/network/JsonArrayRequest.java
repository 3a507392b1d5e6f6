/*
 * Volley JSON request whose response is parsed as a JSONArray, with headers taken from the owning
 * NetworkRequestHandler. The body array, if there is one, is sent in its string form.
 */
package app.network;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayRequest extends JsonRequest {
    public final NetworkRequestHandler owner;

    public JsonArrayRequest(JSONArray body, NetworkRequestHandler networkRequestHandler, int method, String url, RequestResultListener listener, RequestResultListener errorListener) {
        super(method, url, body != null ? body.toString() : null, listener, errorListener);
        this.owner = networkRequestHandler;
    }

    public final Map getHeaders() {
        return this.owner.getHeaders();
    }

    public final Response parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            // The charset comes from the response headers and defaults to utf-8; e.g. the text
            // "[1,2]" yields a two-element array, while "{}" throws JSONException.
            JSONArray array = new JSONArray(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(array, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
            return result;
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
            return result;
        }
    }
}
