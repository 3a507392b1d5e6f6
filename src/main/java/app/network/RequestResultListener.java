/*
 * Routes Volley results to NetworkRequestHandler, with one job per instance chosen by kind.
 * onResponse passes a String, a byte array, an untyped value, a JSONObject or a JSONArray to the
 * matching handleResponse overload. onErrorResponse always calls handleError and, for kinds 3 and
 * 5 and any unlisted kind, then reports the failure to the handler's responseListener. The same
 * class serves as both success and error listener, so an instance's kind must fit both the role it
 * is registered for and its request's response type.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsTracker;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

public final class RequestResultListener implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in both callbacks. Kinds 1, 3, 5 and 7 have error cases and kinds 0, 2, 4
     * and 6 have response cases; any other value falls to both defaults.
     */
    public final int kind;
    public final NetworkRequestHandler owner;

    public RequestResultListener(NetworkRequestHandler networkRequestHandler, int kind) {
        this.kind = kind;
        this.owner = networkRequestHandler;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        int requestId;
        String error;
        NetworkRequestHandler networkRequestHandler = this.owner;
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(networkRequestHandler, "this$0");
                Intrinsics.checkNotNullExpressionValue(volleyError, "it");
                // Kind 1 only lets the handler process the error; no failure callback follows.
                networkRequestHandler.handleError(volleyError);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(networkRequestHandler, "this$0");
                Intrinsics.checkNotNullExpressionValue(volleyError, "it");
                networkRequestHandler.handleError(volleyError);
                // The id and error are read after handleError, so the callback gets the network
                // object's values as they stand once the error has been handled. The message is
                // always empty.
                requestId = networkRequestHandler.getNetworkObject().getRequestId();
                error = networkRequestHandler.getNetworkObject().getMError();
                networkRequestHandler.responseListener.onFailureListener(requestId, error, "");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(networkRequestHandler, "this$0");
                Intrinsics.checkNotNullExpressionValue(volleyError, "it");
                networkRequestHandler.handleError(volleyError);
                requestId = networkRequestHandler.getNetworkObject().getRequestId();
                error = networkRequestHandler.getNetworkObject().getMError();
                networkRequestHandler.responseListener.onFailureListener(requestId, error, "");
                return;
            case 7: {
                Intrinsics.checkNotNullParameter(networkRequestHandler, "this$0");
                // responseData comes from the error body: its UTF-8 text is parsed as JSON and
                // passed to parseErrorMessage. With no response or no data, "{}" is parsed
                // instead. Text that is not JSON gives ApiUrls.defaultErrorMessage, and any other
                // exception gives its localized message.
                NetworkResponse response = volleyError.networkResponse;
                String responseData;
                try {
                    byte[] data;
                    String body;
                    if (response != null && (data = response.data) != null) {
                        body = new String(data, Charsets.UTF_8);
                    } else {
                        body = null;
                    }
                    responseData = AnalyticsTracker.parseErrorMessage(new JSONObject(body == null ? "{}" : body));
                } catch (JSONException e) {
                    responseData = ApiUrls.defaultErrorMessage;
                } catch (Exception e) {
                    responseData = e.getLocalizedMessage();
                }
                NetworkResponse statusResponse = volleyError.networkResponse;
                // statusCode stays null when the error carries no network response, and then
                // prints as null in the text below.
                Integer statusCode = statusResponse != null ? Integer.valueOf(statusResponse.statusCode) : null;
                Throwable cause = volleyError.getCause();
                String message = volleyError.getMessage();
                // Diagnostic text for the failed request
                String details = " " + volleyError + "\nStatus Code " + statusCode + "\nResponse Data " + responseData + "\nCause " + cause + "\nmessage" + message;
                Intrinsics.checkNotNullParameter(details, "message");
                // Kind 7 ends with handleError alone and does not call onFailureListener.
                networkRequestHandler.handleError(volleyError);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(networkRequestHandler, "this$0");
                Intrinsics.checkNotNullExpressionValue(volleyError, "it");
                networkRequestHandler.handleError(volleyError);
                requestId = networkRequestHandler.getNetworkObject().getRequestId();
                error = networkRequestHandler.getNetworkObject().getMError();
                networkRequestHandler.responseListener.onFailureListener(requestId, error, "");
                return;
        }
    }

    public final void onResponse(Object response) {
        switch (this.kind) {
            case 0:
                String text = (String) response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(text, "it");
                this.owner.handleResponse(text);
                return;
            case 2:
                // Kind 2 skips a null byte array, so handleResponse is not called at all in that
                // case.
                byte[] bytes = (byte[]) response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                if (bytes != null) {
                    this.owner.handleResponse(bytes);
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Kind 4 passes the value uncast, so it reaches the handleResponse overload that
                // accepts an Object.
                this.owner.handleResponse(response);
                return;
            case 6:
                JSONObject jsonObject = (JSONObject) response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(jsonObject, "success");
                this.owner.handleResponse(jsonObject);
                return;
            default:
                // Every unlisted kind casts to JSONArray, which is the type JsonArrayRequest
                // produces; any other response type throws ClassCastException here.
                JSONArray jsonArray = (JSONArray) response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(jsonArray, "it");
                this.owner.handleResponse(jsonArray);
                return;
        }
    }
}
