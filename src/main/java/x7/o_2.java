package x7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Kotlin's collection functions (CollectionsKt) under the short names the app calls; each hands
 * on to the stdlib function.
 */
public final class o_2 {

    private o_2() {
    }

    public static Sequence v3(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static Object B3(List list) {
        return CollectionsKt.first(list);
    }

    public static List O3(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List U3(Comparator comparator, Iterable iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List V3(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List X3(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList of a Collection is always an ArrayList; callers keep it as one. */
    public static ArrayList Y3(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    public static Set a4(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
