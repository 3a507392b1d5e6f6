package androidx.recyclerview.widget;

import android.view.View;

/**
 * The short name the adapters use for RecyclerView.ViewHolder; their holders extend it.
 */
public abstract class x1_2 extends RecyclerView.ViewHolder {
    public x1_2(View itemView) {
        super(itemView);
    }
}
