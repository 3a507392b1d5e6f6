/*
 * Routes clicks on CreateIxsaVikActivity's buttons by actionId. The back action chooses one of
 * three outcomes: closing, showing a discard dialog whose confirm callback is an IxsaVikAction, or
 * leaving target mode in place. The choice depends on the activity's isTargetMode, isTargetOnly,
 * hasTargetChanges and isUnchanged flags. Other ids restore the date, ask before deleting, confirm
 * the built entry, or save. Every path reads and writes the activity's fields directly, so the
 * order of flag changes matters here just as it does in IxsaVikAction.
 */
package app.ixsavik;

import android.view.View;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;

import app.binding.CreateIxsaVikBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler class serves several buttons of CreateIxsaVikActivity. actionId picks the
 * behaviour, and any id other than 0 to 3 runs handleSave.
 */
public final class IxsaVikClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance always runs the same branch.
     */
    public final int actionId;
    public final CreateIxsaVikActivity activity;

    public IxsaVikClickListener(CreateIxsaVikActivity createIxsaVikActivity, int actionId) {
        this.actionId = actionId;
        this.activity = createIxsaVikActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Kotlin's generated null check on the captured activity. It throws if the
                // listener was built with null.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CreateIxsaVikActivity createIxsaVikActivity = this.activity;
                // Checked before plain target mode, because isTargetOnly only matters together
                // with isTargetMode. Here, leaving closes the activity, asking first only when
                // hasTargetChanges is set.
                if (createIxsaVikActivity.isTargetMode && createIxsaVikActivity.isTargetOnly) {
                    if (createIxsaVikActivity.hasTargetChanges) {
                        String string = createIxsaVikActivity.getString(R.string.discard_create_target_blood_count_dialog_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.disca…blood_count_dialog_title)");
                        String string2 = this.activity.getString(R.string.discard_create_target_blood_count_dialog_description);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.disca…count_dialog_description)");
                        String string3 = this.activity.getString(R.string.discard);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.discard)");
                        CreateIxsaVikActivity createIxsaVikActivity2 = this.activity;
                        // Confirming runs IxsaVikAction kind 13, which reaches its default
                        // branch and only finishes. "Keep editing" leaves the screen as it is.
                        ViewUtils.showDialog(createIxsaVikActivity2, string, string2, string3, new IxsaVikAction(createIxsaVikActivity2, 13), this.activity.getString(R.string.keep_editing), null, null, null, true, 452);
                        return;
                    }
                    // With no target changes recorded, the activity finishes at once without a
                    // dialog.
                    this.activity.finish();
                    return;
                }
                // In ordinary target mode the activity stays open and returns to the normal form.
                // With changes, the dialog's confirm runs those steps through kind 12; without
                // changes, the same steps run right here.
                if (createIxsaVikActivity.isTargetMode) {
                    if (createIxsaVikActivity.hasTargetChanges) {
                        String string4 = createIxsaVikActivity.getString(R.string.discard_create_target_blood_count_dialog_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.disca…blood_count_dialog_title)");
                        String string5 = this.activity.getString(R.string.discard_create_target_blood_count_dialog_description);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.disca…count_dialog_description)");
                        String string6 = this.activity.getString(R.string.discard);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.discard)");
                        CreateIxsaVikActivity createIxsaVikActivity3 = this.activity;
                        // Kind 12 is passed here rather than 13, so confirming leaves target mode
                        // instead of closing the activity.
                        ViewUtils.showDialog(createIxsaVikActivity3, string4, string5, string6, new IxsaVikAction(createIxsaVikActivity3, 12), this.activity.getString(R.string.keep_editing), null, null, null, true, 452);
                        return;
                    }
                    CreateIxsaVikActivity.clearTargetState(this.activity);
                    CreateIxsaVikActivity createIxsaVikActivity4 = this.activity;
                    if (createIxsaVikActivity4.isEditing && !createIxsaVikActivity4.isSubmitted) {
                        createIxsaVikActivity4.handleSave();
                    }
                    // isTargetMode goes false before resetForm and the refresh calls, so text
                    // those calls write is not counted as a target change by IxsaVikTextWatcher.
                    this.activity.isTargetMode = false;
                    CreateIxsaVikBinding createIxsaVikBinding = this.activity.binding;
                    if (createIxsaVikBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string7 = activity.getString(R.string.blood_help_text_title);
                    createIxsaVikBinding.helpTitle.setText(string7);
                    this.activity.resetForm();
                    this.activity.refreshHeader();
                    this.activity.refreshFields();
                    // Both target flags are reset, so the next entry into target mode starts with
                    // no recorded changes and no loaded target.
                    this.activity.hasTargetChanges = false;
                    CreateIxsaVikActivity createIxsaVikActivity5 = this.activity;
                    createIxsaVikActivity5.isTargetLoaded = false;
                    return;
                }
                // Outside target mode, an untouched form closes at once. Any edit clears
                // isUnchanged through IxsaVikTextWatcher, and after that a discard dialog asks
                // first.
                if (createIxsaVikActivity.isUnchanged) {
                    createIxsaVikActivity.finish();
                    return;
                }
                String string8 = createIxsaVikActivity.getString(R.string.discard_create_blood_count_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.disca…blood_count_dialog_title)");
                String string9 = this.activity.getString(R.string.discard_create_blood_count_dialog_description);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.disca…count_dialog_description)");
                String string10 = this.activity.getString(R.string.discard);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.discard)");
                CreateIxsaVikActivity createIxsaVikActivity8 = this.activity;
                // Confirming runs kind 11, which clears target state and finishes. Keep editing is
                // given no callback.
                ViewUtils.showDialog(createIxsaVikActivity8, string8, string9, string10, new IxsaVikAction(createIxsaVikActivity8, 11), this.activity.getString(R.string.keep_editing), null, null, null, true, 452);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // With a non-empty lastSelection, the date field is put back and the screen stays
                // open. With an empty one, the activity finishes. The logic matches IxsaVikAction
                // kind 3.
                if (this.activity.lastSelection.length() > 0) {
                    CreateIxsaVikBinding createIxsaVikBinding8 = this.activity.binding;
                    if (createIxsaVikBinding8 != null) {
                        createIxsaVikBinding8.etDate.setText(this.activity.lastSelection);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                this.activity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String string11 = this.activity.getResources().getString(R.string.delete_blood_count_message);
                String string12 = this.activity.getResources().getString(R.string.delete_action);
                String string13 = this.activity.getResources().getString(R.string.keep_editing);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.delete_blood_count_message)");
                Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.delete_action)");
                CreateIxsaVikActivity createIxsaVikActivity9 = this.activity;
                // Confirming runs kind 10, which deletes the activity's
                // existing count.
                ViewUtils.showAlertDialog(createIxsaVikActivity9, string11, string12, string13, new IxsaVikAction(createIxsaVikActivity9, 10), 1);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CreateIxsaVikActivity createIxsaVikActivity10 = this.activity;
                // Hands a freshly built entry to confirmIxsaVik. The save kinds of IxsaVikAction
                // use saveIxsaVik instead.
                createIxsaVikActivity10.confirmIxsaVik(createIxsaVikActivity10.buildIxsaVik());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.handleSave();
                return;
        }
    }
}
