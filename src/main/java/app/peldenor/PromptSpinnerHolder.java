/*
 * Row holder passing binding.d() to the x1_2 superclass and keeping its adapter and binding.
 * PromptClickListener2 reads its defaultValue, a constant 0, in kinds 5 and 6.
 */
package app.peldenor;

import androidx.appcompat.widget.j3_2;
import androidx.recyclerview.widget.x1_2;

public final class PromptSpinnerHolder extends x1_2 {
    public static final int defaultValue;
    public final PromptAdapter adapter;
    public final j3_2 binding;

    // Set at class initialization, so reading it loads this class
    static {
        defaultValue = 0;
    }

    public PromptSpinnerHolder(PromptAdapter promptAdapter, j3_2 binding) {
        super(binding.d());
        this.adapter = promptAdapter;
        this.binding = binding;
    }
}
