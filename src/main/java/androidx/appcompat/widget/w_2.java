package androidx.appcompat.widget;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of one of several small layouts (password page, symptom and nudge cards, custom
 * activity and meditation sheets, FAQ answer), in layout order; kind tells which layout.
 * The first view is the layout's root.
 */
public final class w_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int kind;

    public w_2(Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.kind = kind;
    }

    /** The layout's root. */
    public final View g() {
        return (View) this.b;
    }

    /** The create-password page's root and fields, by name. */
    public final View getRoot() {
        return g();
    }

    public final TextInputEditText getEtConfirmPassword() {
        return (TextInputEditText) this.c;
    }

    public final TextInputEditText getEtCurrentPassword() {
        return (TextInputEditText) this.d;
    }

    public final TextInputLayout getTilConfirmPassword() {
        return (TextInputLayout) this.f;
    }

    public final TextInputLayout getTilPassword() {
        return (TextInputLayout) this.g;
    }
}
