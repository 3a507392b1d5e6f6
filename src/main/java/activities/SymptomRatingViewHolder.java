package activities;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElvoTorBinding;

/**
 * Keeps the SeverityAdapter, held as holder, alongside the row's ElvoTorBinding.
 */
public final class SymptomRatingViewHolder extends RecyclerView.ViewHolder {
    public final SeverityAdapter holder;
    public final ElvoTorBinding binding;

    public SymptomRatingViewHolder(SeverityAdapter holder, ElvoTorBinding binding) {
        super(binding.root);
        this.holder = holder;
        this.binding = binding;
    }
}
