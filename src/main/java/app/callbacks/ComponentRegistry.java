/*
 * Keeps four lists of pipeline components taken from a builder's lists; decoders and fetchers can
 * be appended to afterwards.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import x7.o_2;

public final class ComponentRegistry {
    public final ArrayList decoders;
    public final ArrayList fetchers;
    public final ArrayList interceptors;
    public final ArrayList mappers;

    public ComponentRegistry(i.g_2 builder) {
        interceptors = o_2.Y3((Collection) (List) builder.i);
        fetchers = o_2.Y3((Collection) (List) builder.j);
        decoders = o_2.Y3((Collection) (List) builder.k);
        mappers = o_2.Y3((Collection) (List) builder.l);
    }

    /**
     * Appends rather than replaces, so registering the same type twice keeps both Pair entries in
     * insertion order.
     */
    public final void addDecoder(t1.f_2 decoder, Class type) {
        decoders.add(new kotlin.Pair(decoder, type));
    }

    public final void addFetcher(v1.b_2 fetcher, Class type) {
        fetchers.add(new kotlin.Pair(fetcher, type));
    }
}
