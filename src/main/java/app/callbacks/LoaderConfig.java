/*
 * Gathers image-loader settings from a Context. It keeps the application context, takes y1.b_2.m
 * as its defaults and creates a fresh state tracker. It sizes the cache fraction by the device's
 * RAM class, while the hardware and conversion flags are always true.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;


public final class LoaderConfig {
    public final boolean allowConversion;
    public final boolean allowHardware;
    public final double cacheFraction;
    public final Context context;
    public final y1.b_2 defaults;
    public final d2.g_2 stateTracker;

    public LoaderConfig(Context context) {
        // Storing the application context avoids keeping a reference to whatever narrower context,
        // such as an activity, was passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        this.defaults = y1.b_2.m;
        this.stateTracker = new d2.g_2();
        // Low-RAM devices get a smaller share of memory for the cache.
        double fraction = 0.2d;
        // Any failure, including the thrown IllegalStateException for a missing ActivityManager,
        // is swallowed and leaves the fraction at 0.2.
        try {
            Object obj = b0.c_2.a;
            Object service = c0.c_2.b(this.context, ActivityManager.class);
            if (service == null) {
                throw new IllegalStateException(("System service of type " + ActivityManager.class + " was not found.").toString());
            }
            fraction = ((ActivityManager) service).isLowRamDevice() ? 0.15d : 0.2d;
        } catch (Exception unused) {
        }
        this.cacheFraction = fraction;
        this.allowHardware = true;
        this.allowConversion = true;
    }
}
