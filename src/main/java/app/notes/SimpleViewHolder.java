/*
 * Holds a ContactSupportBinding and uses its root view as the RecyclerView item view.
 */
package app.notes;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContactSupportBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final ContactSupportBinding binding;

    public SimpleViewHolder(ContactSupportBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
