/*
 * Toggles the checkbox of one activity row when the row or its name text is clicked. Each toggle
 * passes through the checkbox's checked-change listener, which ActivityAdapter attaches after
 * setting the initial state.
 */
package activities;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCheckClickListener implements View.OnClickListener {
    public final int variant;
    public final ActivityViewHolder2 holder;

    public ActivityCheckClickListener(ActivityViewHolder2 holder, int i) {
        this.variant = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both branches toggle the same checkbox: variant 0 is attached to the name text and 1 to
        // the row root, and any other value takes the default branch.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                MaterialCheckBox checkbox = (MaterialCheckBox) holder.binding.checkBox;
                checkbox.toggle();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                MaterialCheckBox checkbox2 = (MaterialCheckBox) holder.binding.checkBox;
                checkbox2.toggle();
                break;
        }
    }
}
