/*
 * Callback for request outcomes: a failure with request id, error and message, or a success with
 * its response.
 */
package app.network;

import com.zalrarix.incyte.network.NetworkObject;

public interface RequestCallback {
    void onFailureListener(int requestId, String error, String message);

    <T> void onSuccessListener(NetworkObject networkObject, T response);
}
