/*
 * Binds a list of UserSymptom items to rows that show the symptom name next to a check box holding
 * its checked flag. Each view holder is inflated once and then rebound by position. On each bind,
 * new listeners are built around the row's binding: click listeners on the name and on the whole
 * row, and a checked-change listener that also gets the holder's adapter and the symptom.
 */
package activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ItemDiffCallback;
import app.functions.BinaryFunction;
import app.receiver.CellActivityBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.models.UserSymptom;

public final class CheckableSymptomAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(19);

    public BinaryFunction clickHandler;

    public CheckableSymptomAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // These casts assume every holder comes from onCreateViewHolder below and every list item
        // is a UserSymptom; anything else throws ClassCastException.
        CheckableSymptomViewHolder holder = (CheckableSymptomViewHolder)viewHolder;
        Object item = this.getItem(position);
        UserSymptom symptom = (UserSymptom)item;
        CellActivityBinding binding = holder.binding;
        ((MaterialTextView)binding.tvActivityName).setText(symptom.getSymptomName());
        // The previous listener is detached first so that setting the state of a recycled view
        // does not notify it.
        ((MaterialCheckBox)binding.checkBox).setOnCheckedChangeListener(null);
        ((MaterialCheckBox)binding.checkBox).setChecked(symptom.isChecked());

        ((MaterialTextView)binding.tvActivityName).setOnClickListener(new CheckBoxClickListener(binding, 2));
        // The checked-change listener is attached only after setChecked above, so restoring the
        // stored state never counts as a user toggle.
        binding.getRoot().setOnClickListener(new CheckBoxClickListener(binding, 3));
        ((MaterialCheckBox)binding.checkBox).setOnCheckedChangeListener(new ItemCheckedListener(holder.adapter, symptom, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellActivityBinding binding = CellActivityBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // The holder keeps this adapter so the checked listener made during binding can reach it.
        return new CheckableSymptomViewHolder(this, binding);
    }
}
