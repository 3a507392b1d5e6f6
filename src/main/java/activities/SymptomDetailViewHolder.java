package activities;

import androidx.recyclerview.widget.RecyclerView;

import binding.SymptomSummarySeeMoreBinding;

/**
 * Holds the binding of one cell_all_symptom_summary_see_more row.
 */
public final class SymptomDetailViewHolder extends RecyclerView.ViewHolder {
    public final SymptomSummarySeeMoreBinding binding;

    public SymptomDetailViewHolder(final SymptomSummarySeeMoreBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
