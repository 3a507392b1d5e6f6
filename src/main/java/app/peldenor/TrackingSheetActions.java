/*
 * Zero-argument action for the tracking bottom sheet on a HomeFragment, with kind choosing the
 * entry that was picked. Kinds 0 and 1 start the IxsaVik screen with different settings and leave
 * the sheet open. Kind 2 opens symptom tracking and kind 3 shows IxsaVik targets. Kind 4 creates a
 * procedure, and any other kind opens the appointment list, both through the fragment's result
 * launcher. Kinds 2, 3, 4 and the default dismiss the sheet once their action has started. invoke
 * only runs runAction and returns Unit.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zalrarix.incyte.ui.appointment.AppointmentListActivity;
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity;

import app.dialog2.LaunchSource;

import app.functions.ZeroArgAction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TrackingSheetActions extends Lambda<Object> implements ZeroArgAction {

    /**
     * 0 to 4 have their own branches, and any other value opens the appointment list.
     */
    public final int kind;
    public final HomeFragment owner;

    public TrackingSheetActions(HomeFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragment;
    }

    public final void runAction() {
        var code = this.kind;
        Intent intent;
        var owner = this.owner;
        switch (code) {
            case 0 -> {
                // Kinds 0 and 1 differ in the first and third flags and in the trailing value (40
                // against 32), and neither dismisses the sheet.
                HomeFragment.launchIxsaVikScreen(owner, true, true, false, null, false, false, 40);
            }
            case 1 -> {
                HomeFragment.launchIxsaVikScreen(owner, false, true, true, null, false, false, 32);
            }
            case 2 -> {
                int i = HomeFragment.classInitMarker;
                owner.openSymptomTracking();
                // Dismissal follows the action, so the sheet stays open if the call above throws.
                owner.trackingSheet.dismiss();

            }
            case 3 -> {
                int i = HomeFragment.classInitMarker;
                owner.showIxsaVikTargets(true);
                owner.trackingSheet.dismiss();

            }
            case 4 -> {
                int i = HomeFragment.classInitMarker;
                intent = new Intent(owner.requireContext(), CreateOrEditProcedureActivity.class);
                // The intent carries isEditFlow false and the FROM_TRACK launch path under
                // launchedFromKey. It goes through resultLauncher, so the fragment's launcher
                // callback gets the activity's result.
                intent.putExtra("isEditFlow", false);
                intent.putExtra("launchedFromKey",
                        LaunchSource.FROM_TRACK.getLaunchPath());
                ActivityResultLauncher launcher = owner.resultLauncher;
                // An unset launcher throws UninitializedPropertyAccessException before dismiss is
                // reached, so the sheet stays shown.
                if (launcher != null) {
                    launcher.launch(intent);
                    owner.trackingSheet.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            }
            default -> {
                int i = HomeFragment.classInitMarker;
                intent = new Intent(owner.requireContext(), AppointmentListActivity.class);
                ActivityResultLauncher launcher = owner.resultLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                    owner.trackingSheet.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            }
        }
    }

    @Override
    public final Object invoke() {
        var code = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every kind calls runAction, whose switch picks the behaviour. The result is always
        // Unit.INSTANCE.
        switch (code) {
            case 0 -> {
                this.runAction();
            }
            case 1 -> {
                this.runAction();
            }
            case 2 -> {
                this.runAction();
            }
            case 3 -> {
                this.runAction();
            }
            case 4 -> {
                this.runAction();
            }
            default -> {
                this.runAction();
            }
        }

        return unit;
    }
}
