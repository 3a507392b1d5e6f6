/*
 * Holds the question text view of one FAQ row, found by tvRow once at creation; FaqAdapter sets
 * its text and click listener on each bind.
 */
package app.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionViewHolder extends ViewHolder {
    public final MaterialTextView questionText;

    public QuestionViewHolder(View view) {
        super(view);
        View rowView = view.findViewById(R.id.tvRow);
        // Throws if the inflated row has no tvRow view, failing at creation rather than at bind.
        Intrinsics.checkNotNullExpressionValue(rowView, "view.findViewById(R.id.tvRow)");
        MaterialTextView textView = (MaterialTextView) rowView;
        this.questionText = textView;
    }
}
