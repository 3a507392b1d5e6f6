/*
 * Keeps the w_2 binding and passes binding.g() to RecyclerView.ViewHolder as its item view.
 */
package app.symptoms;

import androidx.appcompat.widget.w_2;
import androidx.recyclerview.widget.RecyclerView;

public final class SymptomViewHolder extends RecyclerView.ViewHolder {
    public final w_2 binding;

    public SymptomViewHolder(w_2 binding) {
        super(binding.g());
        this.binding = binding;
    }
}
