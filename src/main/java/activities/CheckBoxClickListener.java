/*
 * Click handler that toggles the checkbox of a CellActivityBinding. The action code picks a switch
 * branch, but every branch does the same toggle, so any action value gives the same result.
 * Toggling changes the checked state, which fires whatever change listener the checkbox has at
 * that moment.
 */
package activities;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.receiver.CellActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final int action;
    public final CellActivityBinding binding;

    public CheckBoxClickListener(CellActivityBinding cellActivityBinding, int action) {
        this.action = action;
        this.binding = cellActivityBinding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CellActivityBinding cellActivityBinding = this.binding;
        switch (action) {
            case 0:
                // Only the checkbox is toggled here; any model update happens in the checkbox's
                // own change listener.
                Intrinsics.checkNotNullParameter(cellActivityBinding, "$this_apply");
                ((MaterialCheckBox) cellActivityBinding.checkBox).toggle();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cellActivityBinding, "$this_apply");
                ((MaterialCheckBox) cellActivityBinding.checkBox).toggle();
                return;
            case 2: {
                int viewType = CheckableSymptomViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(cellActivityBinding, "$this_apply");
                ((MaterialCheckBox) cellActivityBinding.checkBox).toggle();
                return;
            }
            default: {
                int viewType = CheckableSymptomViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(cellActivityBinding, "$this_apply");
                ((MaterialCheckBox) cellActivityBinding.checkBox).toggle();
                return;
            }
        }
    }
}
