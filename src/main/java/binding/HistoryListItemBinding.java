/*
 * Holds the four views of one history row so the code filling the row reaches each one through a
 * field instead of searching the layout. The constructor only stores the views in final fields and
 * does no lookups or checks, so a null passed in stays null.
 */
package binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** Views of a history row (history_item_view): its type icon, title and date. */
public final class HistoryListItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivHistoryListIcon;
    public final MaterialTextView tvHistorySubDate;
    public final MaterialTextView tvHistoryTitle;

    public HistoryListItemBinding(ConstraintLayout root, AppCompatImageView ivHistoryListIcon,
            MaterialTextView tvHistorySubDate, MaterialTextView tvHistoryTitle, int kind) {
        this.root = root;
        this.ivHistoryListIcon = ivHistoryListIcon;
        this.tvHistorySubDate = tvHistorySubDate;
        this.tvHistoryTitle = tvHistoryTitle;
    }
}
