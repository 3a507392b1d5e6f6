package app.binding;

import android.view.View;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a layout with a root and nine children, b to j in layout order. The update-PIN dialog
 * keeps its confirmation and PIN fields in c and d, their layouts in e and f, its toolbar in g and
 * its hint and save texts in h and i. The symptom flow's activities page keeps its add button in b,
 * its two dividers in c and d, its loader in e, its lists in f and g and its headers in i and j.
 */
public final class ActivitiesBinding {
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    /** The note editor's delete button, note and title fields, toolbar and save text. */
    public final View button;
    public final View textInput;
    public final View titleInput;
    public final View toolbar;
    public final TextView textView;

    public ActivitiesBinding(ConstraintLayout root, View b, View c, View d, View e, View f, View g, View h, View i, View j) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.button = c;
        this.textInput = e;
        this.titleInput = f;
        this.toolbar = i;
        this.textView = j instanceof TextView ? (TextView) j : null;
    }

    public TextInputEditText getEtConfirmUpdatePin() {
        return (TextInputEditText) c;
    }

    public TextInputEditText getEtUpdatePin() {
        return (TextInputEditText) d;
    }

    public TextInputLayout getTilConfirmUpdatePin() {
        return (TextInputLayout) e;
    }

    public TextInputLayout getTilUpdatePin() {
        return (TextInputLayout) f;
    }

    public MaterialToolbar getToolbarUpdatePin() {
        return (MaterialToolbar) g;
    }

    public MaterialTextView getTvSavePin() {
        return (MaterialTextView) i;
    }

    public MaterialButton getBtnAddCustomActivity() {
        return (MaterialButton) b;
    }

    public View getDividerRecentActivity() {
        return c;
    }

    public View getDividerViewActivityTitle() {
        return d;
    }

    public FrameLayout getLoaderForActivities() {
        return (FrameLayout) e;
    }

    public RecyclerView getRvActivities() {
        return (RecyclerView) f;
    }

    public RecyclerView getRvRecentActivity() {
        return (RecyclerView) g;
    }

    public MaterialTextView getTvMoreActivityHeader() {
        return (MaterialTextView) i;
    }

    public MaterialTextView getTvRecentActivityHeader() {
        return (MaterialTextView) j;
    }
}
