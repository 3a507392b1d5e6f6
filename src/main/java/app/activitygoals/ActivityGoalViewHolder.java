/*
 * Holds one row view of the activity-goals list, keeping the cell binding whose root becomes the
 * item view and the adapter that created the row.
 */
package app.activitygoals;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContactSupportBinding;

public final class ActivityGoalViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ActivityGoalsAdapter adapter;
    public final ContactSupportBinding binding;

    public ActivityGoalViewHolder(ActivityGoalsAdapter adapter, ContactSupportBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
