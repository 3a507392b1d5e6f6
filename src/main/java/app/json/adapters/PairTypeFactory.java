package app.json.adapters;

import com.google.gson.reflect.TypeToken;

import g5.f0_2;
import g5.g0_2;

public final class PairTypeFactory implements g0_2 {
    public final int matchKind;
    public final Class exactType;
    public final Class otherType;
    public final f0_2 adapter;

    public PairTypeFactory(Class exactType, Class otherType, f0_2 adapter, int kind) {
        this.matchKind = kind;
        this.exactType = exactType;
        this.otherType = otherType;
        this.adapter = adapter;
    }

    /**
     * Matches only the two raw classes themselves, never subclasses. Returns null for any other
     * type.
     */
    @Override public f0_2 a(g5.m_2 gson, TypeToken type) {
        Class<?> rawType = type.a;
        f0_2 adapter;
        // Both branches match the same way; matchKind changes only the order of the names in
        // toString.
        switch (matchKind) {
            case 0:
                adapter = (rawType == exactType || rawType == otherType) ? this.adapter : null;
                break;
            default:
                adapter = (rawType == exactType || rawType == otherType) ? this.adapter : null;
                break;
        }
        return adapter;
    }

    @Override public String toString() {
        String toString;
        switch (matchKind) {
            case 0:
                // Kind 0 lists otherType first; every other kind lists exactType first.
                toString = "Factory[type=" + otherType.getName() + "+"
                        + exactType.getName() + ",adapter=" + adapter + "]";
                break;
            default:
                toString = "Factory[type=" + exactType.getName() + "+"
                        + otherType.getName() + ",adapter=" + adapter + "]";
                break;
        }
        return toString;
    }
}
