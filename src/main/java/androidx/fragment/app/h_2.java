package androidx.fragment.app;

import android.view.View;

/**
 * The views of one of several small layouts (FAQ list, meditation and note rows, talking-point
 * cards, prompt cards, the user agreement page), in layout order; kind tells which layout.
 * The first view is the layout's root.
 */
public final class h_2 {
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final int kind;

    public h_2(Object i, Object j, Object k, Object l, Object m, int kind) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.kind = kind;
    }

    /** The layout's root. */
    public final View d() {
        return (View) this.i;
    }
}
