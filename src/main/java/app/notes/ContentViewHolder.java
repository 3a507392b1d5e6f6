/*
 * Wraps the view returned by the binding's g() as a RecyclerView item view and keeps no other
 * state.
 */
package app.notes;

import androidx.appcompat.widget.w_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public ContentViewHolder(w_2 binding) {
        super(binding.g());
    }
}
