package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a layout with a root and eight children, b to j in layout order. The sign-up screen
 * keeps its next button in c and its pager in j; the create-account page keeps its email, first
 * and last name fields in c, d and e and their layouts in g, h and j. The update-name dialog keeps
 * its first and last name fields in c and d, their layouts in e and f, its save text in g and its
 * toolbar in h.
 */
public final class SignupBinding {
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View j;

    public SignupBinding(ConstraintLayout root, View b, View c, View d, View e, View f, View g, View h, View j) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
    }

    public TextInputEditText getEtEmail() {
        return (TextInputEditText) c;
    }

    public TextInputEditText getEtFirstName() {
        return (TextInputEditText) d;
    }

    public TextInputEditText getEtLastName() {
        return (TextInputEditText) e;
    }

    public TextInputEditText getEtUpdateFirstName() {
        return (TextInputEditText) c;
    }

    public TextInputEditText getEtUpdateLastName() {
        return (TextInputEditText) d;
    }

    public MaterialTextView getToolBarActionTextSave() {
        return (MaterialTextView) g;
    }

    public Toolbar getToolbarUpdateNameFragment() {
        return (Toolbar) h;
    }
}
