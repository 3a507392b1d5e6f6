/*
 * Handles the buttons of a target dialog. The callbacks are read from the dialog's fields at click
 * time, so a callback assigned after this listener was built still runs. A null callback is
 * skipped, and every path ends by dismissing the dialog.
 */
package app.ixsavik;

import android.content.Context;
import android.view.View;

import app.util.ViewUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the buttons of IxsaVikTargetDialogFragment. Kind 0 sets a target, 1 skips,
 * and any other kind only dismisses.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final IxsaVikTargetDialogFragment dialog;

    public DialogButtonListener(IxsaVikTargetDialogFragment ixsaVikTargetDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = ixsaVikTargetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Function0 setTargetListener = this.dialog.onSetTargetListener;
                if (setTargetListener != null) {
                    setTargetListener.invoke();
                }
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Function0 skipListener = this.dialog.onSkipListener;
                if (skipListener != null) {
                    skipListener.invoke();
                }
                IxsaVikTargetDialogFragment ixsaVikTargetDialogFragment = this.dialog;
                // requireContext throws when the fragment has no context, so the preference is
                // written while the dialog is still shown, before dismiss.
                Context requireContext = ixsaVikTargetDialogFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Stores the value 2 under the ShouldShowSetTargetScreen key. The set-target kind
                // writes no preference.
                ViewUtils.savePreference(requireContext, 2, "ShouldShowSetTargetScreen");
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
        }
    }
}
