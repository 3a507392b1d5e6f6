/*
 * Keeps the CellActivityBinding of one summary row; its root view becomes the holder's item view.
 */
package activities;

import androidx.recyclerview.widget.RecyclerView;

import app.receiver.CellActivityBinding;

public final class SymptomSummaryViewHolder extends RecyclerView.ViewHolder {
    public final CellActivityBinding binding;

    public SymptomSummaryViewHolder(CellActivityBinding binding) {
            super(binding.getRoot());
           this.binding = binding;
        }


}
