package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a layout with a root, a list and a text, in layout order; kind tells which layout. The
 * saved-articles tab keeps its list and its no-saved-articles text in them, the symptom severity
 * page its list and help text.
 */
public final class FragmentSeverityBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final MaterialTextView text;

    public FragmentSeverityBinding(ConstraintLayout root, RecyclerView list, MaterialTextView text, int kind) {
        this.root = root;
        this.list = list;
        this.text = text;
    }

    public RecyclerView getRvSavedArticleList() {
        return list;
    }

    public MaterialTextView getTvNoSavedData() {
        return text;
    }

    public RecyclerView getRvSymptomSeverity() {
        return list;
    }
}
