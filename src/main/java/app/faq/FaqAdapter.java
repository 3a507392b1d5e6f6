/*
 * Feeds a RecyclerView with a mixed list of FAQ models, inflating a section header or a question
 * row according to each model's header flag. Question rows get a click listener that remembers
 * their position; on a tap it reads the question and answer at that position and hands them to
 * onFaqClick, and does nothing while that callback is unset. The list is stored as given, so
 * changes made to it later show only after the usual adapter notification.
 */
package app.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.util.ViewUtils;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.FAQsMainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FaqAdapter extends Adapter {
    /**
     * Set by the owner after construction and read on each tap; it receives the question text
     * first and the answer text second.
     */
    public Function2 onFaqClick;
    /**
     * Indexed by adapter position in every method here, so its order is the display order.
     */
    public final List items;

    public FaqAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 for section headers, 1 for question rows
        return !((FAQsMainModel) this.items.get(position)).getHeader() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean isQuestion = holder instanceof QuestionViewHolder;
        List items = this.items;
        if (isQuestion) {
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            String question = ((FAQsMainModel) items.get(position)).getQuestion();
            MaterialTextView questionText = questionViewHolder.questionText;
            questionText.setText(question);
            // The listener captures the position at bind time and reads the list only when tapped,
            // so it reports whatever item sits at that index then.
            questionText.setOnClickListener(new ItemClickListener(position, 0, this));
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleText.setText(((FAQsMainModel) items.get(position)).getHeaderTitle());
            // Only the header at position 0 hides its divider; every later header shows one above
            // its title.
            if (position == 0) {
                ViewUtils.hide(headerViewHolder.divider);
            } else {
                ViewUtils.show(headerViewHolder.divider);
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType comes from getItemViewType; any value other than 0 inflates a question row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_faq, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026eader_faq, parent, false)");
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_faq, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026m_row_faq, parent, false)");
            viewHolder = new QuestionViewHolder(view);
        }
        return viewHolder;
    }
}
