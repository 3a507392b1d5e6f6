/*
 * Row holder built on the item card binding's root view that keeps its adapter and binding.
 * PromptClickListener2 reads its defaultValue, a constant 0, in kinds 3 and 4.
 */
package app.peldenor;

import androidx.recyclerview.widget.x1_2;

import app.binding.ItemCardBinding;

public final class PromptOptionHolderB extends x1_2 {
    public static final int defaultValue;
    public final PromptAdapter adapter;
    public final ItemCardBinding binding;

    // Set at class initialization, so reading it loads this class
    static {
        defaultValue = 0;
    }

    public PromptOptionHolderB(PromptAdapter promptAdapter, ItemCardBinding itemCardBinding) {
        super(itemCardBinding.root);
        this.adapter = promptAdapter;
        this.binding = itemCardBinding;
    }
}
