/*
 * Runs one CreateOrEditProcedureActivity action as a no-argument callback. b, the a_2 entry point,
 * calls perform and returns Unit.INSTANCE, and perform switches on the mode fixed at construction.
 * ProcedureClickListener passes a mode-3 instance as the discard action of its alert dialog, so
 * confirming that dialog finishes the activity.
 */
package app.procedure;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity;

import databinding.FactOrFictionBinding;

import app.functions.a_2;

import g8.i_2;

import kotlin.Unit;

/**
 * A mode-switched callback for the procedure screen. Modes 0 and any unlisted value show loading,
 * and mode 1 restores the date and then clears the form. Mode 2 restores the date or finishes,
 * mode 3 finishes and mode 4 deletes the edited procedure.
 */
public final class ProcedureAction extends i_2 implements a_2 {
    public final int mode;
    public final CreateOrEditProcedureActivity activity;

    public ProcedureAction(CreateOrEditProcedureActivity createOrEditProcedureActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = createOrEditProcedureActivity;
    }

    /**
     * Reads the activity's fields when called, not at construction, so dateText and binding
     * reflect the screen at the moment the callback fires.
     */
    public final void perform() {
        switch (this.mode) {
            case 0: {
                int marker = CreateOrEditProcedureActivity.initMarker;
                this.activity.showLoading();
                return;
            }
            case 1: {
                CreateOrEditProcedureActivity createOrEditProcedureActivity = this.activity;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached and only satisfies Java's flow analysis.
                FactOrFictionBinding factOrFictionBinding = createOrEditProcedureActivity.binding;
                if (factOrFictionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) factOrFictionBinding.confirmLayoutOrDateInput).setText(createOrEditProcedureActivity.dateText);
                // dateText is written into the date input before this call, as is, even when it is
                // null or empty. Mode 2 checks it first.
                createOrEditProcedureActivity.clearForm();
                return;
            }
            case 2: {
                String str = this.activity.dateText;
                // A null or empty dateText closes the screen. For example, "" finishes the
                // activity, while any non-empty string is put back into the date input.
                if (str != null && str.length() > 0) {
                    FactOrFictionBinding factOrFictionBinding2 = this.activity.binding;
                    if (factOrFictionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) factOrFictionBinding2.confirmLayoutOrDateInput).setText(this.activity.dateText);
                } else {
                    this.activity.finish();
                }
                return;
            }
            case 3:
                this.activity.finish();
                return;
            case 4:
                // The delete confirmation's action: the edited procedure is deleted.
                this.activity.showLoading();
                this.activity.deleteProcedure();
                return;
            default: {
                int marker = CreateOrEditProcedureActivity.initMarker;
                this.activity.showLoading();
                return;
            }
        }
    }

    @Override // app.functions.a_2
    public final Object b() {
        // Every branch, including mode 4 and any unlisted mode through default, calls perform and
        // returns Unit, so the mode only matters inside perform.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
