package androidx.appcompat.widget;

import android.view.View;

/**
 * The views of one of several small layouts (PIN creation page, prompt spinner card, blood count
 * row, appointment list), in layout order; kind tells which layout. The first view is the
 * layout's root.
 */
public final class j3_2 {
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final int kind;

    public j3_2(Object i, Object j, Object k, Object l, Object m, Object n, Object o, int kind) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.kind = kind;
    }

    /** The layout's root. */
    public final View d() {
        return (View) this.i;
    }
}
