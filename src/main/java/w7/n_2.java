package w7;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * The Kotlin runtime helpers (and two of Volley's header helpers) that the app calls under one
 * short name. Each member hands on to the library function it stands for.
 */
public final class n_2 {

    private n_2() {
    }

    public static void A(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void z(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void K2(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void x(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int H(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static List E1(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List D1(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List F1(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static List Q1(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static Map J1(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Iterator B1(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    public static long v2(double value) {
        return MathKt.roundToLong(value);
    }

    public static String c2(String defaultCharset, Map headers) {
        return HttpHeaderParser.parseCharset(headers, defaultCharset);
    }

    public static Cache.Entry b2(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
