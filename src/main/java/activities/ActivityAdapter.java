package activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.models.UserActivity;

import app.dialogs.ItemDiffCallback;
import app.functions.BinaryFunction;
import app.receiver.CellActivityBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a checklist of UserActivity items, each with text and a checkbox.
 */
public final class ActivityAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(17);

    public BinaryFunction listener;

    public ActivityAdapter() {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ActivityViewHolder2(this, CellActivityBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder2 viewHolder = (ActivityViewHolder2) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // The text and the checked state that follows both come from the bind position.
        UserActivity item = (UserActivity) getItem(position);
        CellActivityBinding binding = viewHolder.binding;

        ((MaterialTextView) binding.tvActivityName).setText(item.getActivity());
        ((MaterialCheckBox) binding.checkBox).setOnCheckedChangeListener(null);
        ((MaterialCheckBox) binding.checkBox).setChecked(item.isChecked());

        ((MaterialTextView) binding.tvActivityName).setOnClickListener(new ActivityCheckClickListener(viewHolder, 0));
        // The text and the whole row both toggle the checkbox. The checked-change listener is
        // attached after setChecked above, so this bind's own setChecked is not reported to it,
        // nor to the listener of the row's previous bind, detached before it.
        binding.getRoot().setOnClickListener(new ActivityCheckClickListener(viewHolder, 1));
        ((MaterialCheckBox) binding.checkBox).setOnCheckedChangeListener(new ItemCheckedListener(viewHolder.adapter, viewHolder, 1));
    }
}
