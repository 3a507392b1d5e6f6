/*
 * Holds one appointment row's ContactSupportBinding, whose root becomes the item view, and the
 * AppointmentAdapter that created it. The adapter's bind step reads that adapter when it builds
 * the row click listener.
 */
package app.actions;

import androidx.recyclerview.widget.x1_2;

import app.binding.ContactSupportBinding;

public final class AppointmentViewHolder extends x1_2 {

    public final ContactSupportBinding binding;
    public final AppointmentAdapter adapter;

    public static final int defaultViewType;

    static {
        defaultViewType = 0;
    }

    public AppointmentViewHolder(AppointmentAdapter adapter,
                          ContactSupportBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
