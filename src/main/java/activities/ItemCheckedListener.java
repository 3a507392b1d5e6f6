/*
 * Checkbox change listener shared by three adapters, with action deciding which adapter it serves
 * and how the item is read. Action 0 treats item as the bound UserActivity of an
 * ActivityListAdapter. Action 1 treats it as an ActivityViewHolder2 and looks up the UserActivity
 * at that holder's current position in an ActivityAdapter. Any other action treats it as a
 * UserSymptom of a CheckableSymptomAdapter. In each case the item and the new checked state go to
 * that adapter's callback when one is set.
 */
package activities;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.ListAdapter;

import com.zalrarix.incyte.models.UserActivity;
import com.zalrarix.incyte.models.UserSymptom;

import app.functions.BinaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Held as a plain ListAdapter. Each branch casts it to the class it expects, so a mismatched
     * action and adapter throws ClassCastException.
     */
    public final ListAdapter adapter;
    public final Object item;

    public ItemCheckedListener(ListAdapter adapter, Object item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.action;
        Object item = this.item;
        ListAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                ActivityListAdapter activityListAdapter = (ActivityListAdapter) adapter;
                UserActivity userActivity = (UserActivity) item;
                Intrinsics.checkNotNullParameter(activityListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(userActivity, "$userActivity");
                BinaryFunction binaryFunction = activityListAdapter.checkedListener;
                // Unlike action 1, the UserActivity is not updated here; only the callback sees
                // the new state.
                if (binaryFunction != null) {
                    binaryFunction.apply(userActivity, Boolean.valueOf(isChecked));
                    return;
                }
                return;
            }
            case 1: {
                ActivityAdapter activityAdapter = (ActivityAdapter) adapter;
                ActivityViewHolder2 activityViewHolder2 = (ActivityViewHolder2) item;
                Intrinsics.checkNotNullParameter(activityAdapter, "this$0");
                Intrinsics.checkNotNullParameter(activityViewHolder2, "this$1");
                // The position is read when the change happens, not at bind time. The model is
                // updated before the listener runs. If the holder has no position,
                // getAdapterPosition returns -1 and get throws.
                UserActivity userActivity2 = (UserActivity) activityAdapter.getCurrentList().get(activityViewHolder2.getAdapterPosition());
                userActivity2.setChecked(isChecked);
                BinaryFunction binaryFunction2 = activityAdapter.listener;
                if (binaryFunction2 != null) {
                    binaryFunction2.apply(userActivity2, Boolean.valueOf(isChecked));
                    return;
                }
                return;
            }
            default: {
                CheckableSymptomAdapter checkableSymptomAdapter = (CheckableSymptomAdapter) adapter;
                UserSymptom userSymptom = (UserSymptom) item;
                Intrinsics.checkNotNullParameter(checkableSymptomAdapter, "this$0");
                Intrinsics.checkNotNullParameter(userSymptom, "$userSymptom");
                BinaryFunction binaryFunction3 = checkableSymptomAdapter.clickHandler;
                if (binaryFunction3 != null) {
                    binaryFunction3.apply(userSymptom, Boolean.valueOf(isChecked));
                    return;
                }
                return;
            }
        }
    }
}
