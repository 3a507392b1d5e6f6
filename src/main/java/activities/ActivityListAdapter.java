/*
 * Shows a list of UserActivity items as rows with a name and a checkbox, and reports check changes
 * through checkedListener. onCreateViewHolder inflates a CellActivityBinding into an
 * ActivityViewHolder that keeps a reference back to this adapter. onBindViewHolder fills the row
 * and wires its listeners. Taps on the name or the row toggle the checkbox. The checkbox's
 * ItemCheckedListener with action 0 then passes the item and its new state to checkedListener, if
 * one is set.
 */
package activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.x1_2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.models.UserActivity;

import app.dialogs.ItemDiffCallback;

import app.functions.BinaryFunction;

import app.receiver.CellActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityListAdapter extends m0_2 {
    /**
     * One static instance is shared by every adapter of this class and passed to the superclass
     * constructor.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(13);
    /**
     * Receives the UserActivity and a Boolean on each check change; while it is null, changes
     * reach no one.
     */
    public BinaryFunction checkedListener;

    public ActivityListAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(x1_2 holder, int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        Intrinsics.checkNotNullParameter(activityViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        UserActivity userActivity = (UserActivity) item;
        // The old change listener is cleared before setChecked, so restoring this item's state on
        // a recycled row does not fire the previous item's listener. The new listener is attached
        // only after the state is set.
        CellActivityBinding cellActivityBinding = activityViewHolder.binding;
        ((MaterialTextView) cellActivityBinding.tvActivityName).setText(userActivity.getActivity());
        ((MaterialCheckBox) cellActivityBinding.checkBox).setOnCheckedChangeListener(null);
        ((MaterialCheckBox) cellActivityBinding.checkBox).setChecked(userActivity.isChecked());
        ((MaterialTextView) cellActivityBinding.tvActivityName).setOnClickListener(new CheckBoxClickListener(cellActivityBinding, 0));
        // The name and the row root both toggle the checkbox. Actions 0 and 1 behave alike, and
        // the toggle fires the change listener attached below.
        cellActivityBinding.getRoot().setOnClickListener(new CheckBoxClickListener(cellActivityBinding, 1));
        ((MaterialCheckBox) cellActivityBinding.checkBox).setOnCheckedChangeListener(new ItemCheckedListener(activityViewHolder.adapter, userActivity, 0));
    }

    @Override
    public final x1_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The holder receives this adapter so the listener made in onBindViewHolder can reach
        // checkedListener.
        return new ActivityViewHolder(this, CellActivityBinding.inflate(inflater, viewGroup));
    }
}
