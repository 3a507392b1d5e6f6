/*
 * Shows a list of strings as symptom cards, each inflated from row_tp_symptom_activity_card with a
 * description view and a divider view. Binding shows the divider under every card except the last,
 * so the list ends without a trailing line. ItemDiffCallback compares each submitted list.
 */
package app.notes;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ItemDiffCallback;
import app.receiver.CellActivityBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class SymptomCardAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(21);

    public SymptomCardAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holders of any other type are left unbound.
        if (viewHolder instanceof SymptomCardViewHolder) {
            // Example: with 3 items, positions 0 and 1 get a divider and position 2 does not.
            if (Integer.valueOf(position).equals(getCurrentList().size() - 1)) {
                SymptomCardViewHolder symptomCardViewHolder = (SymptomCardViewHolder) viewHolder;
                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                // Items are cast to String, so a list holding another type throws
                // ClassCastException here.
                symptomCardViewHolder.bind((String) item, false);
                return;
            }
            SymptomCardViewHolder symptomCardViewHolder2 = (SymptomCardViewHolder) viewHolder;
            Object item2 = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item2, "getItem(position)");
            symptomCardViewHolder2.bind((String) item2, true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflateLayout = androidx.activity.b_2.e(viewGroup, R.layout.row_tp_symptom_activity_card, viewGroup, false);
        // missingId names the lookup in progress, so the thrown message reports which child view
        // is absent.
        int missingId = R.id.tvTpCardDesc;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayout, R.id.tvTpCardDesc);
        if (materialTextView != null) {
            missingId = R.id.vTpCardDivider;
            View findChildViewById = ViewBindings.findChildViewById(inflateLayout, R.id.vTpCardDivider);
            if (findChildViewById != null) {
                return new SymptomCardViewHolder(new CellActivityBinding((ConstraintLayout) inflateLayout, materialTextView, findChildViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayout.getResources().getResourceName(missingId)));
    }
}
