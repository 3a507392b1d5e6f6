package androidx.fragment.app;

import android.view.View;

/**
 * Views of a layout with a root (i) and four children, j to m in layout order; h is the layout's
 * kind. The user agreement page keeps its agreement check box in j.
 */
public final class h_2 {
    public final int h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;

    public h_2(View root, View j, View k, View l, View m, int kind) {
        this.h = kind;
        this.i = root;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    public View d() {
        return i;
    }
}
