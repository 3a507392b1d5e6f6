/*
 * Holds a talking-points card binding and its owning TalkingPointsAdapter, and gives the binding's
 * root view to RecyclerView as the item view, so bind code can reach both.
 */
package app.notes;

import androidx.recyclerview.widget.RecyclerView;

import com.incyte.voicesofmpn.databinding.LayoutTpIxsavikCardBinding;

public final class AdapterItemViewHolder extends RecyclerView.ViewHolder {
    public final TalkingPointsAdapter adapter;
    public final LayoutTpIxsavikCardBinding binding;

    public AdapterItemViewHolder(TalkingPointsAdapter adapter, LayoutTpIxsavikCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
