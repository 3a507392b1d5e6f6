package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Views of an introduction page: its root and its one button. */
public final class ActivitiesInitialBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public ActivitiesInitialBinding(ConstraintLayout root, MaterialButton button, int kind) {
        this.root = root;
        this.button = button;
    }
}
