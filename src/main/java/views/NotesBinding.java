package views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the notes list (layout_notes): its add button, the divider under it and the list. */
public final class NotesBinding {
    public final ConstraintLayout root;
    public final View addButton;
    public final View divider;
    public final View recyclerView;

    public NotesBinding(ConstraintLayout root, View addButton, View divider, View recyclerView, int kind) {
        this.root = root;
        this.addButton = addButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }
}
