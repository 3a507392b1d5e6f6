/*
 * Holds one checkable symptom row: its inflated binding, whose root becomes the item view, and the
 * adapter that created it for later binding.
 */
package activities;

import androidx.recyclerview.widget.RecyclerView;

import app.receiver.CellActivityBinding;

public final class CheckableSymptomViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final CheckableSymptomAdapter adapter;
    public final CellActivityBinding binding;

    public CheckableSymptomViewHolder(CheckableSymptomAdapter adapter, CellActivityBinding binding) {

        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

}
