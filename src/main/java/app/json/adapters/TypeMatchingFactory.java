/*
 * Factory that returns its adapter for types matched in one of three ways set by matchKind, and
 * null for all others. Kind 0 needs the token's a to be the target class itself. Kind 1 accepts
 * any class assignable to the target and builds a c_2 from this factory and that class. Any other
 * kind needs a token equal to the target.
 */
package app.json.adapters;

import com.google.gson.reflect.TypeToken;

import g5.f0_2;
import g5.g0_2;

import app.json.adapters.c_2;

public final class TypeMatchingFactory implements g0_2 {

    public final int matchKind;
    /**
     * target must be a Class for kinds 0 and 1 and a TypeToken for every other kind; anything else
     * throws ClassCastException on the first lookup.
     */
    public final Object target;
    public final f0_2 adapter;

    public TypeMatchingFactory(Object target, f0_2 adapter, int matchKind) {
        this.matchKind = matchKind;
        this.target = target;
        this.adapter = adapter;
    }

    @Override public f0_2 a(g5.m_2 gson, TypeToken type) {
        f0_2 adapter;
        switch (matchKind) {
            case 0:
                adapter = (type.a == (Class) target) ? this.adapter : null;
                break;

            case 1:
                Class<?> rawType = type.a;
                adapter = ((Class<?>) target).isAssignableFrom(rawType) ? new c_2(this, rawType) : null;
                break;

            default:
                adapter = type.equals((TypeToken) target) ? this.adapter : null;
                break;
        }
        return adapter;
    }

    @Override public String toString() {
        String toString;
        switch (matchKind) {
            case 0:
                toString = "Factory[type=" + ((Class<?>)target).getName() + ",adapter=" + adapter + "]";
                break;
            case 1:
                toString = "Factory[typeHierarchy=" + ((Class<?>)target).getName() + ",adapter=" + adapter + "]";
                break;
            default:
                toString = super.toString();
                break;
        }
        return toString;
    }

}
