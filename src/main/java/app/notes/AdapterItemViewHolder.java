package app.notes;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsBinding;

/**
 * Row holder that keeps the binding and the TalkingPointsAdapter that created it.
 */
public final class AdapterItemViewHolder extends RecyclerView.ViewHolder {
    public final TalkingPointsAdapter adapter;
    public final SettingsBinding binding;

    public AdapterItemViewHolder(TalkingPointsAdapter adapter, SettingsBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
