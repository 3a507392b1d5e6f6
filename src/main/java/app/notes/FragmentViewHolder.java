/*
 * Keeps the owning TalkingPointsAdapter and a row binding, and uses the view returned by the
 * binding's d() as the RecyclerView item view.
 */
package app.notes;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    public final TalkingPointsAdapter adapter;
    public final androidx.fragment.app.h_2 binding;

    public FragmentViewHolder(TalkingPointsAdapter adapter, androidx.fragment.app.h_2 binding) {
        super(binding.d());
        this.adapter = adapter;
        this.binding = binding;
    }
}
