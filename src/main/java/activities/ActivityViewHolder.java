/*
 * Holds one activity row: the inflated CellActivityBinding, whose root becomes the item view, and
 * the owning ActivityListAdapter, which the check listener uses to reach its callback.
 */
package activities;

import androidx.recyclerview.widget.x1_2;

import app.receiver.CellActivityBinding;

public final class ActivityViewHolder extends x1_2 {
    public final ActivityListAdapter adapter;
    public final CellActivityBinding binding;

    public ActivityViewHolder(ActivityListAdapter activityListAdapter, CellActivityBinding cellActivityBinding) {
        super(cellActivityBinding.getRoot());
        this.adapter = activityListAdapter;
        this.binding = cellActivityBinding;
    }
}
