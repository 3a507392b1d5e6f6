/*
 * Binds one symptom card: the text goes into the binding's checkBox view, and the flag shows or
 * hides the view held in tvActivityName, which the null checks name as the card divider.
 */
package app.notes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.receiver.CellActivityBinding;
import app.util.ViewUtils;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SymptomCardViewHolder extends RecyclerView.ViewHolder {
    public final CellActivityBinding binding;

    public SymptomCardViewHolder(CellActivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A true flag shows the divider and false hides it; SymptomCardAdapter passes false only for
     * the last item in its list.
     */
    public final void bind(String str, boolean z) {
        CellActivityBinding cellActivityBinding = this.binding;
        ((MaterialTextView) cellActivityBinding.checkBox).setText(str);
        if (z) {
            View vTpCardDivider = (View) cellActivityBinding.tvActivityName;
            Intrinsics.checkNotNullExpressionValue(vTpCardDivider, "binding.vTpCardDivider");
            ViewUtils.show(vTpCardDivider);
            return;
        }
        View vTpCardDivider2 = (View) cellActivityBinding.tvActivityName;
        Intrinsics.checkNotNullExpressionValue(vTpCardDivider2, "binding.vTpCardDivider");
        ViewUtils.hide(vTpCardDivider2);
    }
}
