package androidx.appcompat.widget;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of a layout with a root (b) and five children, c to g in layout order; a is the layout's
 * kind. The create-password page keeps its confirmation and password fields in c and d and their
 * layouts in f and g.
 */
public final class w_2 {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public w_2(View root, View c, View d, View e, View f, View g, int kind) {
        this.a = kind;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public View getRoot() {
        return b;
    }

    /** The root, as the row and sheet callers read it. */
    public View g() {
        return b;
    }

    public TextInputEditText getEtConfirmPassword() {
        return (TextInputEditText) c;
    }

    public TextInputEditText getEtCurrentPassword() {
        return (TextInputEditText) d;
    }

    public TextInputLayout getTilConfirmPassword() {
        return (TextInputLayout) f;
    }

    public TextInputLayout getTilPassword() {
        return (TextInputLayout) g;
    }
}
