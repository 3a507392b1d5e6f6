package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the browse tab (fragment_browse): its list of categories. */
public final class FragmentBrowseBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvCategory;

    public FragmentBrowseBinding(ConstraintLayout root, RecyclerView rvCategory) {
        this.root = root;
        this.rvCategory = rvCategory;
    }
}
