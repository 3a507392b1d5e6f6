package androidx.appcompat.widget;

import android.view.View;

/**
 * Views of a layout with a root (i) and six children, j to o in layout order; h is the layout's
 * kind. The create-PIN page keeps its continue button in j, the confirmation and PIN fields in k
 * and l, their layouts in m and n and its hint in o.
 */
public final class j3_2 {
    public final int h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final View o;

    public j3_2(View root, View j, View k, View l, View m, View n, View o, int kind) {
        this.h = kind;
        this.i = root;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    public View d() {
        return i;
    }
}
