/*
 * Holds one row's AccountDialogBinding, whose root becomes the item view, together with the
 * SymptomAdapter that created it, stored in the field named fragment.
 */
package activities;

import androidx.recyclerview.widget.x1_2;

import app.binding.AccountDialogBinding;

public final class SymptomViewHolder extends x1_2 {
    public static final int initialSelection = 0;
    public final AccountDialogBinding binding;
    public final SymptomAdapter fragment;

    public SymptomViewHolder(SymptomAdapter symptomAdapter, AccountDialogBinding accountDialogBinding) {
        super(accountDialogBinding.root);
        this.fragment = symptomAdapter;
        this.binding = accountDialogBinding;
    }
}
