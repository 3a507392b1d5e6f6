/*
 * Lists the dated entries of one symptom, one row per Detail, each showing a formatted date and a
 * label styled by severity. onCreateViewHolder inflates cell_all_symptom_summary_see_more, checks
 * its three required children, and reuses CellActivityBinding to hold them, so the date view is
 * read back as tvActivityName and the severity label as checkBox. onBindViewHolder formats dates
 * with the same two patterns as SymptomAdapter.formatDate and styles labels with the same severity
 * mapping from 3 to 1.
 */
package activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.Detail;

import androidx.activity.b_2;
import app.receiver.CellActivityBinding;
import app.dialogs.ItemDiffCallback;
import androidx.viewbinding.ViewBindings;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Items are cast to Detail when bound, so the submitted list must hold only Detail values.
 */
public final class SymptomDetailAdapter extends ListAdapter {
    /**
     * A single static callback, built with the argument 16, is shared by every instance.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(16);

    public SymptomDetailAdapter() {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = b_2.e(parent, R.layout.cell_all_symptom_summary_see_more, parent, false);

        // As in SymptomAdapter, missingId names the view whose lookup is about to run, so a null
        // result leads to the exception below naming that view. viewDivider only has to exist and
        // is not kept.
        int missingId = R.id.chipSeverity;
        MaterialTextView chipSeverity = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.chipSeverity);
        if (chipSeverity != null) {
            missingId = R.id.tvSymptomDate;
            MaterialTextView tvSymptomDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomDate);
            if (tvSymptomDate != null) {
                missingId = R.id.viewDivider;
                if (ViewBindings.findChildViewById(view, R.id.viewDivider) != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    // The bind below reads chipSeverity back as checkBox and tvSymptomDate as
                    // tvActivityName, so these positions must not be swapped. The trailing 0 is
                    // passed on as given.
                    CellActivityBinding binding = new CellActivityBinding(layout, chipSeverity, tvSymptomDate, 0);
                    return new SymptomDetailViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SymptomDetailViewHolder viewHolder = (SymptomDetailViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // The item is read at the holder's adapter position rather than at the position argument.
        Detail item = (Detail) getItem(viewHolder.getAdapterPosition());

        CellActivityBinding binding = viewHolder.binding;

        // If the date does not parse, the date text is cleared, so a recycled row does not keep its
        // earlier text.
        try {

            ((MaterialTextView) binding.tvActivityName).setText(LocalDate.parse(item.getSymptomDate(),
                            DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    .format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy")));

        } catch (
                Exception e) {
            ((MaterialTextView) binding.tvActivityName).setText("");
            String str = "Could not parse date: " + item.getSymptomDate();
            Intrinsics.checkNotNullParameter(str, "message");
        }

        // Severity 3, 2 and 1 select the severe, moderate and mild styles. Any other value leaves
        // the label styled as it was by this view's previous bind.
        switch (item.getSymptomSeverity()) {
            case 3:
                MaterialTextView chipSeverity = (MaterialTextView) binding.checkBox;
                Intrinsics.checkNotNullExpressionValue(chipSeverity, "chipSeverity");
                ViewUtils.setSevereStyle(chipSeverity);
                break;
            case 2:
                MaterialTextView chipSeverity2 = (MaterialTextView) binding.checkBox;
                Intrinsics.checkNotNullExpressionValue(chipSeverity2, "chipSeverity");
                ViewUtils.setModerateStyle(chipSeverity2);
                break;
            case 1:
                MaterialTextView chipSeverity3 = (MaterialTextView) binding.checkBox;
                Intrinsics.checkNotNullExpressionValue(chipSeverity3, "chipSeverity");
                ViewUtils.setMildStyle(chipSeverity3);
                break;
        }
    }
}
