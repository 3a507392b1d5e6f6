/*
 * Shows a list of ActivityByUser items as cells, with ListAdapter diffing each submitted list
 * against the previous one. onCreateViewHolder inflates the cell layout, looks up its three child
 * views and wraps them in a ContactSupportBinding inside an ActivityGoalViewHolder.
 * onBindViewHolder fills that binding from the item at the position: the name, a localized
 * frequency label and a click handler. The click handler is built from the holder's adapter and
 * the bound item.
 */
package app.activitygoals;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.ActivityByUser;

import app.binding.ContactSupportBinding;
import app.dialogs.ItemDiffCallback;
import app.util.ViewUtils;


public final class ActivityGoalsAdapter extends ListAdapter {

    /**
     * One diff callback shared by every adapter instance and handed to ListAdapter, which uses it
     * to work out row changes when a new list is submitted.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    public f8.b_2 listener;

    public ActivityGoalsAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ActivityGoalViewHolder h = (ActivityGoalViewHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        Object item = getItem(pos);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ActivityByUser activity = (ActivityByUser) item;
        ContactSupportBinding binding = h.binding;
        // The edit icon is set on every bind, so no row keeps a different image from an earlier
        // use of the view.
        binding.getCellHeadActivityGoal().setText(activity.getActivityName());
        TextView freq = binding.getFrequencyOfActivity();
        Intrinsics.checkNotNullExpressionValue(freq, "frequencyOfActivity");
        ViewUtils.prepareText(freq);
        binding.getEditOrCreateGoal().setImageResource(R.drawable.edit_icon);
        // Frequency codes map to labels: 0 not set, 1 weekly, 2 monthly, 3 yearly. Any other code
        // sets no text here, so the label keeps whatever text it had before this bind.
        switch (activity.getActivityFrequency()) {
            case 0:
                freq.setText(binding.getRoot().getContext().getResources().getString(R.string.rb_not_set));
                break;
            case 1:
                freq.setText(binding.getRoot().getContext().getResources().getString(R.string.frequency_weekly));
                break;
            case 2:
                freq.setText(binding.getRoot().getContext().getResources().getString(R.string.frequency_monthly));
                break;
            case 3:
                freq.setText(binding.getRoot().getContext().getResources().getString(R.string.frequency_yearly));
                break;
        }
        // The listener is replaced on every bind so that it holds the item now shown in this row,
        // not one from an earlier use of the recycled view.
        binding.getRoot().setOnClickListener(new com.amplifyframework.devmenu.b_2(2, h.adapter, activity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = androidx.activity.b_2.e(parent, R.layout.activity_goal_cell, parent, false);
        // i always holds the id of the view being looked up, so if a lookup returns null the
        // exception names the first missing view.
        int i = R.id.cellHeadActivityGoal;
        MaterialTextView cell = (MaterialTextView) j0.g_2.x0(root, R.id.cellHeadActivityGoal);
        if (cell != null) {
            i = R.id.editOrCreateGoal;
            AppCompatImageView edit = (AppCompatImageView) j0.g_2.x0(root, R.id.editOrCreateGoal);
            if (edit != null) {
                i = R.id.frequencyOfActivity;
                MaterialTextView freq = (MaterialTextView) j0.g_2.x0(root, R.id.frequencyOfActivity);
                if (freq != null) {
                    return new ActivityGoalViewHolder(this, new ContactSupportBinding((ConstraintLayout) root, cell, edit, freq, 1));
                }
            }
        }
        // Reached only when one of the three required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
}
