/*
 * Shows a list of SymptomDetail items as summary cards, each with a symptom name, a total count
 * and a three-section donut chart. ListAdapter holds the list and compares items with the shared
 * diffCallback. onCreateViewHolder inflates cell_symptom_summary_card and wraps its five required
 * children in a w_2 held by SymptomViewHolder. onBindViewHolder looks up the name among the
 * default symptoms by id and fills the views.
 */
package app.symptoms;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.b_2;
import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.charts.ChartDefaults;
import app.colors.ContextColors;
import app.dialogs.ItemDiffCallback;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.SymptomDetail;
import com.zalrarix.incyte.models.SymptomModelKt;
import com.zalrarix.incyte.models.UserSymptom;
import app.futured.donut.DonutProgressView;
import app.futured.donut.DonutSection;

import java.util.Iterator;

public final class SymptomSummaryAdapter extends ListAdapter {
    /**
     * Shared by every instance of this adapter through the constructor.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(9);

    public SymptomSummaryAdapter() {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = b_2.e(parent, R.layout.cell_symptom_summary_card, parent, false);
        // missingId is set to each child's id just before that child is looked up, so a null
        // lookup reports the first missing child. The lookup order is cvSummaryCard,
        // donutViewSymptom, tvOccurrencesCount, tvOccurrencesLabel, tvSymptomName.
        int missingId = R.id.cvSummaryCard;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSummaryCard);
        if (materialCardView != null) {
            missingId = R.id.donutViewSymptom;
            DonutProgressView donutProgressView = (DonutProgressView) ViewBindings.findChildViewById(view, R.id.donutViewSymptom);
            if (donutProgressView != null) {
                missingId = R.id.tvOccurrencesCount;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurrencesCount);
                if (materialTextView != null) {
                    missingId = R.id.tvOccurrencesLabel;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOccurrencesLabel);
                    if (materialTextView2 != null) {
                        missingId = R.id.tvSymptomName;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvSymptomName);
                        if (materialTextView3 != null) {
                            // Reached only when all five children were found; the root view is
                            // cast to ConstraintLayout, so a layout with another root type throws
                            // ClassCastException here.
                            return new SymptomViewHolder(new w_2((ConstraintLayout) view, materialCardView, donutProgressView, materialTextView, materialTextView2, materialTextView3, 7));
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SymptomViewHolder symptomHolder = (SymptomViewHolder) holder;
        Intrinsics.checkNotNullParameter(symptomHolder, "holder");
        // The item is fetched by the holder's adapter position, not by the position argument.
        SymptomDetail symptomDetail = (SymptomDetail) getItem(symptomHolder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(symptomDetail, "getItem(holder.adapterPosition)");
        // Linear scan of the default symptoms for the first entry whose id equals the item's. With
        // duplicate ids the earliest entry wins; with no match, symptomName stays null and null is
        // set as the name text.
        Object match = null;
        Iterator it = SymptomModelKt.getDefaultSymptoms().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((UserSymptom) next).getSymptomId() == symptomDetail.getSymptomId()) {
                match = next;
                break;
            }
        }
        UserSymptom userSymptom = (UserSymptom) match;
        String symptomName = null;
        if (userSymptom != null) {
            symptomName = userSymptom.getSymptomName();
        }
        ((MaterialTextView) symptomHolder.binding.g).setText(symptomName);
        ((MaterialTextView) symptomHolder.binding.e).setText(String.valueOf(symptomDetail.getTotalCount()));
        Object lock = ChartDefaults.lock;
        // One section per severity, in the order mild, moderate, severe, each with its own color
        // resource and its own count. For example, counts of 2, 1 and 3 with a total of 6 give a
        // cap of 6 and sections valued 2, 1 and 3.
        DonutSection[] donutSectionArr = new DonutSection[3];
        String concatStrings = b_2.o(symptomName, " Mild section");
        w_2 binding = symptomHolder.binding;
        Context context = binding.g().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        donutSectionArr[0] = new DonutSection(concatStrings, ContextColors.getColor(context, R.color.mildSeverityButtonBackground), symptomDetail.getMildCount());
        donutSectionArr[1] = new DonutSection(b_2.o(symptomName, " Moderate section"), ContextColors.getColor(binding.g().getContext(), R.color.moderateSeverityBackground), symptomDetail.getModerateCount());
        donutSectionArr[2] = new DonutSection(b_2.o(symptomName, " Severe section"), ContextColors.getColor(binding.g().getContext(), R.color.severeSeverityBackground), symptomDetail.getSevereCount());
        ((DonutProgressView) binding.d).setCap(symptomDetail.getTotalCount());
        ((DonutProgressView) binding.d).submitData(ArraysKt.asList(donutSectionArr));
    }
}
