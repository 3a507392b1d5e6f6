/*
 * Shows each UserSymptom as a row with its name and three severity buttons, one of them marked
 * selected according to the stored severity. onCreateViewHolder inflates the cell_symptom_severity
 * layout and checks that the three buttons and the name view all exist before wrapping them in a
 * binding and holder. On each bind, onBindViewHolder sets the selection and gives every button a
 * fresh click listener that carries the holder, the binding and the current symptom, so a tap acts
 * on whichever symptom the recycled row now shows.
 */
package activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElvoTorBinding;
import app.dialogs.ItemDiffCallback;
import app.functions.BinaryFunction;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.UserSymptom;

public final class SeverityAdapter extends ListAdapter {

    /**
     * A single static callback instance is shared by every adapter of this type for diffing
     * submitted lists.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(18);

    public BinaryFunction clickHandler;

    public SeverityAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast only works for holders made by onCreateViewHolder below; items must be
        // UserSymptom.
        SymptomRatingViewHolder holder = (SymptomRatingViewHolder)viewHolder;
        Object item = this.getItem(position);
        UserSymptom symptom = (UserSymptom)item;
        ElvoTorBinding binding = holder.binding;
        ((MaterialTextView) binding.e).setText(symptom.getSymptomName());
        // Only the button matching the stored severity is shown as selected
        switch(symptom.getSymptomSeverity()) {
            // Severities outside 1 to 3 clear every button, so no state is kept from the
            // recycled view.
            case 1: {
                binding.b.setSelected(true);
                binding.c.setSelected(false);
                binding.d.setSelected(false);
                break;
            }
            // For example, a severity of 2 leaves only c selected and clears b and d.
            case 2: {
                binding.b.setSelected(false);
                binding.c.setSelected(true);
                binding.d.setSelected(false);
                break;
            }
            case 3: {
                binding.b.setSelected(false);
                binding.c.setSelected(false);
                binding.d.setSelected(true);
                break;
            }
            default: {
                binding.b.setSelected(false);
                binding.c.setSelected(false);
                binding.d.setSelected(false);
            }
        }

        // Listeners are replaced on every bind, so each one refers to the symptom currently in
        // this row rather than the one it was first created for; the last argument tells the three
        // buttons apart.
        binding.b.setOnClickListener(new SymptomRatingClickListener(holder.holder, binding, symptom, 0));
        binding.c.setOnClickListener(new SymptomRatingClickListener(holder.holder, binding, symptom, 1));
        binding.d.setOnClickListener(new SymptomRatingClickListener(holder.holder, binding, symptom, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.b_2.e(parent, R.layout.cell_symptom_severity, parent, false);
        // The id being looked up is kept so a missing view can be reported
        int missingId = R.id.btnSeverityMild;
        // The views are checked one after another, and missingId moves ahead just before each
        // lookup, so the error names the first one that came back null. For example, if the mild
        // and moderate buttons are found but the severe one is not, the message names
        // btnSeveritySevere.
        AppCompatButton mildButton = (AppCompatButton)j0.g_2.x0(view, R.id.btnSeverityMild);
        if (mildButton != null) {
            missingId = R.id.btnSeverityModerate;
            AppCompatButton moderateButton = (AppCompatButton)j0.g_2.x0(view, R.id.btnSeverityModerate);
            if (moderateButton != null) {
                missingId = R.id.btnSeveritySevere;
                AppCompatButton severeButton = (AppCompatButton)j0.g_2.x0(view, R.id.btnSeveritySevere);
                if (severeButton != null) {
                    missingId = R.id.tvSymptomName;
                    MaterialTextView nameView = (MaterialTextView)j0.g_2.x0(view, R.id.tvSymptomName);
                    if (nameView != null) {
                        // The layout root is cast to ConstraintLayout, so the cell layout's root
                        // must be of that type.
                        ConstraintLayout layout = (ConstraintLayout)view;
                        ElvoTorBinding binding = new ElvoTorBinding(layout, mildButton, moderateButton, severeButton, nameView, 0);
                        return new SymptomRatingViewHolder(this, binding);
                    }
                }
            }
        }
        // A missing view ends creation with a NullPointerException that carries the resource name
        // of that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
