/*
 * Wraps one summary row's binding so the adapter can set its text; the binding's f() result
 * becomes the item view.
 */
package activities;

import androidx.recyclerview.widget.x1_2;

import com.google.crypto.tink.shaded.protobuf.l_2;

public final class SummaryViewHolder extends x1_2 {
    public final l_2 binding;

    public SummaryViewHolder(l_2 binding) {
        super(binding.f());
        this.binding = binding;
    }
}
