/*
 * Row holder passing fragment.d() to the x1_2 superclass and keeping the adapter and fragment it
 * was made with.
 */
package app.peldenor;

import androidx.recyclerview.widget.x1_2;

public final class PromptFragmentHolder extends x1_2 {
    public final PromptAdapter adapter;
    public final androidx.fragment.app.h_2 fragment;

    public PromptFragmentHolder(PromptAdapter promptAdapter, androidx.fragment.app.h_2 fragment) {
        super(fragment.d());
        this.adapter = promptAdapter;
        this.fragment = fragment;
    }
}
