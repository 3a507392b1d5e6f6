package app.runtime;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks of Kotlin's Intrinsics and Volley's cache header parsing under the names the
 * app calls them by; each hands on to the library.
 */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
