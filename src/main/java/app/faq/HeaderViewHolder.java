/*
 * Holds the title text and divider of one FAQ section header, looked up once when the row view is
 * created so FaqAdapter can set the title and show or hide the divider on each bind.
 */
package app.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends ViewHolder {
    public final View divider;
    public final MaterialTextView titleText;

    public HeaderViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.textViewHeader);
        // The check throws if the layout has no textViewHeader, so a wrong layout fails when the
        // holder is created rather than later at bind.
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.textViewHeader)");
        MaterialTextView textView = (MaterialTextView) titleView;
        this.titleText = textView;
        View dividerView = view.findViewById(R.id.dividerViewHeadFaq);
        Intrinsics.checkNotNullExpressionValue(dividerView, "view.findViewById(R.id.dividerViewHeadFaq)");
        this.divider = dividerView;
    }
}
