/*
 * Shows a read-only list of UserActivity items, each row showing only the activity's name.
 * onCreateViewHolder inflates the cell_activity_summary layout, finds its tvActivityName view and
 * wraps both in a SummaryViewHolder. onBindViewHolder writes the item's activity text into that
 * view.
 */
package activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.x1_2;

import com.google.android.material.textview.MaterialTextView;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.UserActivity;

import app.dialogs.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivitySummaryAdapter extends m0_2 {
    /**
     * Static and shared by every instance of this adapter, then handed to the superclass
     * constructor.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(14);

    public ActivitySummaryAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(x1_2 holder, int position) {
        SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
        Intrinsics.checkNotNullParameter(summaryViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ((MaterialTextView) summaryViewHolder.binding.j).setText(((UserActivity) item).getActivity());
    }

    @Override
    public final x1_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = androidx.activity.b_2.e(viewGroup, R.layout.cell_activity_summary, viewGroup, false);
        MaterialTextView materialTextView = (MaterialTextView) j0.g_2.x0(view, R.id.tvActivityName);
        // If the inflated layout has no tvActivityName, no holder is made. A NullPointerException
        // is thrown instead, naming the missing resource.
        if (materialTextView != null) {
            return new SummaryViewHolder(new l_2((ConstraintLayout) view, materialTextView, 7));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvActivityName)));
    }
}
