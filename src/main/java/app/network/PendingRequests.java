package app.network;

import com.zalrarix.incyte.network.NetworkObject;

import java.util.ArrayList;

/**
 * One list shared by every user of this class: the requests waiting for a new auth token.
 */
public abstract class PendingRequests {
    public static final ArrayList<NetworkObject> requests = new ArrayList<>();
}
