/*
 * Wraps one symptom-detail row: the binding's root becomes the item view, and the binding is kept
 * for onBindViewHolder.
 */
package activities;

import androidx.recyclerview.widget.RecyclerView;

import app.receiver.CellActivityBinding;

public final class SymptomDetailViewHolder extends RecyclerView.ViewHolder {
    public final CellActivityBinding binding;

    public SymptomDetailViewHolder(final CellActivityBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
