/*
 * Holds one activity row's binding, whose root becomes the item view, together with the adapter
 * that created it. ActivityAdapter's bind reads both to wire the row's listeners.
 */
package activities;

import androidx.recyclerview.widget.RecyclerView;

import app.receiver.CellActivityBinding;

public final class ActivityViewHolder2 extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public final ActivityAdapter adapter;
    public final CellActivityBinding binding;

    public ActivityViewHolder2(final ActivityAdapter adapter, final CellActivityBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
