/*
 * Handles a click on one of three choice views on the ElvoTor screen. The clicked view is always
 * selected, and mode picks which two of the binding's views b, c and d are deselected: mode 0
 * deselects b and c, mode 1 deselects d and c, and any other mode deselects b and d. The clicked
 * view's tag then becomes the fragment's selectedIndex, and the shared SignupViewModel's
 * agreementChecked is set to TRUE.
 */
package app.ui.signup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


import app.binding.ElvoTorBinding;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;

    public final ElvoTorBinding binding;
    /**
     * Holds the ElvoTorFragment, whose selectedIndex is written here and whose
     * viewModel.getValue() yields the SignupViewModel.
     */
    public final ElvoTorFragment viewModel;

    public ChoiceClickListener(ElvoTorBinding elvoTorBinding, ElvoTorFragment elvoTorFragment, int i) {
        this.mode = i;
        this.binding = elvoTorBinding;
        this.viewModel = elvoTorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                view.setSelected(true);
                ElvoTorBinding elvoTorBinding = binding;
                elvoTorBinding.b.setSelected(false);
                elvoTorBinding.c.setSelected(false);
                // The tag must be an integer string; for example a tag "2" sets selectedIndex to
                // 2. A missing tag throws NullPointerException, and text that is not a number
                // throws NumberFormatException.
                viewModel.selectedIndex = Integer.parseInt(view.getTag().toString());
                ((SignupViewModel) this.viewModel.viewModel.getValue()).agreementChecked.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                view.setSelected(true);
                ElvoTorBinding elvoTorBinding = binding;
                elvoTorBinding.d.setSelected(false);
                elvoTorBinding.c.setSelected(false);
                viewModel.selectedIndex = Integer.parseInt(view.getTag().toString());
                ((SignupViewModel) this.viewModel.viewModel.getValue()).agreementChecked.setValue(Boolean.TRUE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                view.setSelected(true);
                ElvoTorBinding elvoTorBinding = binding;
                elvoTorBinding.b.setSelected(false);
                elvoTorBinding.d.setSelected(false);
                viewModel.selectedIndex = Integer.parseInt(view.getTag().toString());
                ((SignupViewModel) this.viewModel.viewModel.getValue()).agreementChecked.setValue(Boolean.TRUE);
            }
        }
    }
}
