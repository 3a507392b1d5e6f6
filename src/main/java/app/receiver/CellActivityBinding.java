package app.receiver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.incyte.voicesofmpn.R;

/**
 * Views of a layout with a root and two children in layout order. The activity and symptom check
 * rows (cell_activity) keep their checkbox and name in them; the symptom summary row its chip and
 * name, the talking-point symptom row its text and divider, the symptom filter sheet its radio
 * group and heading.
 */
public final class CellActivityBinding {
    public final ConstraintLayout root;
    public final View checkBox;
    public final View tvActivityName;

    public CellActivityBinding(ConstraintLayout root, View checkBox, View tvActivityName) {
        this.root = root;
        this.checkBox = checkBox;
        this.tvActivityName = tvActivityName;
    }

    public CellActivityBinding(ConstraintLayout root, View checkBox, View tvActivityName, int kind) {
        this(root, checkBox, tvActivityName);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CellActivityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cell_activity, parent, false);
        View checkBox = ViewBindings.findChildViewById(view, R.id.checkBox);
        View tvActivityName = ViewBindings.findChildViewById(view, R.id.tvActivityName);
        if (checkBox == null || tvActivityName == null) {
            int missingId = checkBox == null ? R.id.checkBox : R.id.tvActivityName;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return new CellActivityBinding((ConstraintLayout) view, checkBox, tvActivityName);
    }
}
