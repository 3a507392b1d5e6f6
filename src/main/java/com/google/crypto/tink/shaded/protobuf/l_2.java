package com.google.crypto.tink.shaded.protobuf;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a layout with a root and one child; kind tells which layout (7 the activity summary
 * row, 8 the category list).
 */
public final class l_2 {
    public final ConstraintLayout i;
    public final View j;
    public final int kind;

    public l_2(ConstraintLayout i, View j, int kind) {
        this.i = i;
        this.j = j;
        this.kind = kind;
    }

    /** The layout's root. */
    public final ConstraintLayout f() {
        return i;
    }
}
