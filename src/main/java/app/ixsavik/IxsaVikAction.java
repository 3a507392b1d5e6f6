/*
 * Wraps an action on CreateIxsaVikActivity as a Kotlin zero-argument function, so a dialog can
 * hold it and run it later. invoke only forwards to runAction. runAction switches on kind to save,
 * dismiss, restore the date field, delete the existing count, or leave target mode, working
 * through the activity's own fields and methods.
 */
package app.ixsavik;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;

import app.binding.CreateIxsaVikBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback handed to dialogs of CreateIxsaVikActivity; kind picks what runs when
 * the dialog button fires.
 */
public final class IxsaVikAction extends Lambda implements Function0 {
    /**
     * Fixed at construction, so one instance always performs the same branch of runAction.
     */
    public final int kind;
    /**
     * The activity whose fields and methods every branch reads or changes.
     */
    public final CreateIxsaVikActivity activity;

    public IxsaVikAction(CreateIxsaVikActivity createIxsaVikActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = createIxsaVikActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch, default included, calls runAction and returns Unit, so invoke returns the
        // same thing for any kind. What differs is decided inside runAction.
        switch (this.kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    /**
     * IxsaVikClickListener passes kinds 10 to 13. Kind 13, and any id outside 0 to 12, reaches
     * the default branch and finishes.
     */
    public final void runAction() {
        // Stays true unless lastSelection is empty. That is what decides between restoring the
        // date and finishing in kind 3.
        boolean hasPreviousValue = true;
        switch (this.kind) {
            case 0:
                this.activity.handleSave();
                return;
            case 1:
                this.activity.dismissScreen();
                return;
            case 2:
                // binding is read straight from the activity. If it was never assigned, Kotlin's
                // uninitialized-property exception is thrown and nothing is saved.
                CreateIxsaVikBinding createIxsaVikBinding = this.activity.binding;
                if (createIxsaVikBinding != null) {
                    // The date field gets lastSelection before handleSave runs, so the save sees
                    // that value in the field.
                    createIxsaVikBinding.etDate.setText(this.activity.lastSelection);
                    this.activity.handleSave();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                // Example: an empty lastSelection makes the flag false and the activity finishes.
                // Any non-empty value is copied into etDate and the screen stays open.
                if (this.activity.lastSelection.length() <= 0) {
                    hasPreviousValue = false;
                }
                if (hasPreviousValue) {
                    CreateIxsaVikBinding createIxsaVikBinding2 = this.activity.binding;
                    if (createIxsaVikBinding2 != null) {
                        createIxsaVikBinding2.etDate.setText(this.activity.lastSelection);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                this.activity.finish();
                return;
            case 4:
                CreateIxsaVikActivity createIxsaVikActivity = this.activity;
                // Kinds 4, 5 and 6 do the same thing: they build from the current form and hand
                // the result to saveIxsaVik.
                createIxsaVikActivity.saveIxsaVik(createIxsaVikActivity.buildIxsaVik());
                return;
            case 5:
                CreateIxsaVikActivity createIxsaVikActivity2 = this.activity;
                createIxsaVikActivity2.saveIxsaVik(createIxsaVikActivity2.buildIxsaVik());
                return;
            case 6:
                CreateIxsaVikActivity createIxsaVikActivity3 = this.activity;
                createIxsaVikActivity3.saveIxsaVik(createIxsaVikActivity3.buildIxsaVik());
                return;
            case 7:
                // Kinds 7, 8 and 9 are identical and only call proceed.
                this.activity.proceed();
                return;
            case 8:
                this.activity.proceed();
                return;
            case 9:
                this.activity.proceed();
                return;
            case 10:
                // Uses the activity's getExistingCount result as the id. No finish or refresh
                // follows the delete in this branch.
                IxsaVikContainer.INSTANCE.deleteIxsaVikById(this.activity.getExistingCount());
                return;
            case 11:
                // The discard confirm for a changed form outside target mode. It drops target
                // state before closing.
                CreateIxsaVikActivity.clearTargetState(this.activity);
                this.activity.finish();
                return;
            // Mirrors the inline target-mode exit in IxsaVikClickListener action 0. Keep the
            // two in step, including clearing isTargetMode before the reset and refresh calls.
            case 12:
                CreateIxsaVikActivity.clearTargetState(this.activity);
                CreateIxsaVikActivity createIxsaVikActivity7 = this.activity;
                // A pending edit is saved only when the entry is being edited and has not been
                // submitted yet.
                if (createIxsaVikActivity7.isEditing && !createIxsaVikActivity7.isSubmitted) {
                    createIxsaVikActivity7.handleSave();
                }
                this.activity.isTargetMode = false;
                CreateIxsaVikBinding createIxsaVikBinding3 = this.activity.binding;
                if (createIxsaVikBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = activity.getString(R.string.blood_help_text_title);
                createIxsaVikBinding3.helpTitle.setText(string);
                this.activity.resetForm();
                this.activity.refreshHeader();
                this.activity.refreshFields();
                // These flags are cleared last. With isTargetMode already false, the
                // IxsaVikTextWatcher field branches cannot raise hasTargetChanges from any text
                // that resetForm or refreshFields writes.
                this.activity.hasTargetChanges = false;
                CreateIxsaVikActivity createIxsaVikActivity8 = this.activity;
                createIxsaVikActivity8.isTargetLoaded = false;
                return;
            default:
                // Reached by kind 13 and any unlisted kind. It closes the activity without
                // clearing target state, unlike kind 11.
                this.activity.finish();
                return;
        }
    }
}
