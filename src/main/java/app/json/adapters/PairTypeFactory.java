/*
 * Gson factory that hands out one fixed TypeAdapter for exactly two raw classes and declines every
 * other type. matchKind does not change the matching; it only sets the order in which the two
 * class names appear in toString.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class PairTypeFactory implements TypeAdapterFactory {
    public final int matchKind;
    public final Class exactType;
    public final Class otherType;
    public final TypeAdapter adapter;

    public PairTypeFactory(Class exactType, Class otherType, TypeAdapter adapter, int kind) {
        this.matchKind = kind;
        this.exactType = exactType;
        this.otherType = otherType;
        this.adapter = adapter;
    }

    @Override public TypeAdapter create(Gson gson, TypeToken type) {
        Class<?> rawType = type.getRawType();
        TypeAdapter adapter;
        switch (matchKind) {
            case 0:
                // Raw classes are compared by identity, so a subclass of either class gets null,
                // and Gson then goes on to its other factories.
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
                // With matchKind 0, the classes Other and Exact print as
                // Factory[type=Other+Exact,adapter=...]; every other kind lists Exact first.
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
