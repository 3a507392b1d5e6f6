package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a layout with three buttons (b, c, d) and a text (e). On the MPN type page b is
 * essential thrombocythemia, c myelofibrosis and d polycythemia vera.
 */
public final class ElvoTorBinding {
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;

    public ElvoTorBinding(ConstraintLayout root, View b, View c, View d, View e, int kind) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public AppCompatButton getBtnEssentialThrombocythemia() {
        return (AppCompatButton) b;
    }

    public AppCompatButton getBtnMyelofibrosis() {
        return (AppCompatButton) c;
    }

    public AppCompatButton getBtnPolycythemiaVera() {
        return (AppCompatButton) d;
    }
}
