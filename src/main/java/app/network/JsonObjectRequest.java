/*
 * Volley JsonObjectRequest that only replaces the headers with those of the owning
 * NetworkRequestHandler; body encoding and response parsing stay with the library class.
 */
package app.network;

import java.util.Map;

import org.json.JSONObject;

public final class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final NetworkRequestHandler owner;

    public JsonObjectRequest(JSONObject body, NetworkRequestHandler networkRequestHandler, int method, String url, RequestResultListener listener, RequestResultListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.owner = networkRequestHandler;
    }

    public final Map getHeaders() {
        return this.owner.getHeaders();
    }
}
