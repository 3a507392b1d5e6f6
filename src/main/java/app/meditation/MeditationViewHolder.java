/*
 * Row holder that keeps the adapter that created it and the row's binding, passing the view
 * returned by binding.d() to the superclass.
 */
package app.meditation;

import androidx.fragment.app.h_2;
import androidx.recyclerview.widget.x1_2;

public final class MeditationViewHolder extends x1_2 {
    public static final int NO_POSITION = 0;
    public final MeditationAdapter adapter;
    public final h_2 binding;

    public MeditationViewHolder(MeditationAdapter meditationAdapter, h_2 binding) {
        super(binding.d());
        this.adapter = meditationAdapter;
        this.binding = binding;
    }
}
