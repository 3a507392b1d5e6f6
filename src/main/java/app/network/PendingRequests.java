package app.network;

import java.util.ArrayList;

/**
 * One list shared by every user of this class; its elements are untyped.
 */
public abstract class PendingRequests {
    public static final ArrayList requests = new ArrayList<>();
}
