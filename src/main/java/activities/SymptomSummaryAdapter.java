/*
 * Shows a read-only summary row for each UserSymptom: its name and a chip whose label and colours
 * match its severity. onCreateViewHolder inflates cell_symptoms_summary and builds a
 * CellActivityBinding from the chip and the name view, which it requires to exist.
 * onBindViewHolder picks the name text by symptom id and the chip style by severity. Holders here
 * keep no adapter reference, and no click listeners are set.
 */
package activities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ItemDiffCallback;
import app.receiver.CellActivityBinding;

import app.charts.ChartDefaults;

import app.colors.ContextColors;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.UserSymptom;

public final class SymptomSummaryAdapter extends ListAdapter {

    /**
     * A single static callback instance is shared by every adapter of this type for list diffing.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(20);

    public SymptomSummaryAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SymptomSummaryViewHolder holder = (SymptomSummaryViewHolder)viewHolder;
        Object item = this.getItem(position);
        UserSymptom symptom = (UserSymptom)item;
        CellActivityBinding binding = holder.binding;
        // These symptoms show their name through the symptom_name format
        switch(symptom.getSymptomId()) {
            // For example, id 29 gets getString(R.string.symptom_name, name), while any other id,
            // say 5, shows the raw name.
            case 28:
            case 29:
            case 30:
                ((MaterialTextView)binding.tvActivityName).setText(binding.getRoot().getContext().getString(R.string.symptom_name, symptom.getSymptomName()));
                break;
            default:
                ((MaterialTextView)binding.tvActivityName).setText(symptom.getSymptomName());
        }

        // Severities 1, 2 and 3 select the mild, moderate and severe label plus matching text and
        // background colour resources; any other value changes nothing on the chip during this
        // bind.
        switch(symptom.getSymptomSeverity()) {
            case 1:
                // The binding's checkBox field is cast to Chip here, which relies on
                // onCreateViewHolder having built the binding around the chip.
                Chip chip = (Chip)binding.checkBox;
                chip.setText(chip.getResources().getString(R.string.mild));
                chip.setAllCaps(true);
                Context context = chip.getContext();
                Object defaults = ChartDefaults.INSTANCE;
                chip.setTextColor(ContextColors.getColor(context, R.color.mildSeverityButtonText));
                // Wrapping one colour in ColorStateList.valueOf gives the chip the same background
                // in every state.
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextColors.getColor(chip.getContext(), R.color.mildSeverityChipBackground)));
                break;
            case 2:
                chip = (Chip)binding.checkBox;
                chip.setText(chip.getResources().getString(R.string.moderate));
                chip.setAllCaps(true);
                context = chip.getContext();
                defaults = ChartDefaults.INSTANCE;
                chip.setTextColor(ContextColors.getColor(context, R.color.moderateSeverityButtonText));
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextColors.getColor(chip.getContext(), R.color.moderateSeverityChipBackground)));
                break;
            case 3:
                chip = (Chip)binding.checkBox;
                chip.setText(chip.getResources().getString(R.string.severe));
                chip.setAllCaps(true);
                context = chip.getContext();
                defaults = ChartDefaults.INSTANCE;
                chip.setTextColor(ContextColors.getColor(context, R.color.severeSeverityButtonText));
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextColors.getColor(chip.getContext(), R.color.severeSeverityChipBackground)));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.b_2.e(parent, R.layout.cell_symptoms_summary, parent, false);
        // The id being looked up is kept so a missing view can be reported
        int missingId = R.id.chipSeverity;
        // Same chained check as in the other adapters: missingId is updated before each lookup so
        // a null result names the view that was not found.
        Chip chip = (Chip)j0.g_2.x0(view, R.id.chipSeverity);
        if (chip != null) {
            missingId = R.id.tvSymptomName;
            MaterialTextView nameView = (MaterialTextView)j0.g_2.x0(view, R.id.tvSymptomName);
            if (nameView != null) {
                ConstraintLayout layout = (ConstraintLayout)view;
                // The same CellActivityBinding type used for checkable rows is reused, here around
                // the chip and the name view.
                CellActivityBinding binding = new CellActivityBinding(layout, chip, nameView, 24);
                return new SymptomSummaryViewHolder(binding);
            }
        }
        // Reports the missing view by its resource name and aborts holder creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
