package android.support.v4.media;

import android.view.View;

/**
 * Views of a layout with a root (b) and five children, c to g in layout order; a is the layout's
 * kind. The forgot-password screen keeps its back button in c, its email field in d, the field's
 * layout in e and its send action in f. The home screen keeps its bottom navigation in f and its
 * pager in g.
 */
public final class b_2 {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public b_2(View root, View c, View d, View e, View f, View g, int kind) {
        this.a = kind;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
