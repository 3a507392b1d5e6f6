/*
 * Handles the note editor's buttons, with the behaviour chosen by action: 0 is cancel, 1 is delete
 * and any other value is save. Cancel compares the trimmed inputs with the stored note, or with
 * empty input for a new note, and either dismisses or asks for confirmation. Delete shows a yes/no
 * dialog whose yes callback is NoteDeleteAction. Save stamps the current time, writes a new or
 * edited NoteRecord in a Realm transaction, raises the matching NoteActions flag, and dismisses
 * only when the write did not throw.
 */
package app.notes;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ActivitiesBinding;
import analytics.AnalyticsTracker;
import app.model.NoteRecord;
import app.repository.NoteActions;
import app.repository.SaveNoteAction;
import app.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.user.UserContainer;
import com.zalrarix.incyte.models.UserDetailsModel;
import com.zalrarix.incyte.models.UserNoteModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final NoteEditorFragment dialog;

    public NoteDialogClickListener(NoteEditorFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NoteEditorFragment noteEditorFragment = this.dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(noteEditorFragment, "this$0");
                // A new note: when both title and text trim to empty, nothing would be lost, so
                // the dialog closes at once; any content leads to the confirmation instead.
                // Example: a title of only spaces with an empty body dismisses directly.
                if (noteEditorFragment.note == null) {
                    ActivitiesBinding activitiesBinding = noteEditorFragment.binding;
                    Intrinsics.checkNotNull(activitiesBinding);
                    if (!(StringsKt.trim(String.valueOf(((TextInputEditText) activitiesBinding.titleInput).getText())).toString().length() > 0)) {
                        ActivitiesBinding activitiesBinding2 = noteEditorFragment.binding;
                        Intrinsics.checkNotNull(activitiesBinding2);
                        // The body is tested through b_2.c, and only a result above zero counts as
                        // content worth confirming.
                        if (!(androidx.activity.b_2.c((TextInputEditText) activitiesBinding2.textInput) > 0)) {
                            noteEditorFragment.dismiss();
                            return;
                        }
                    }
                    noteEditorFragment.showCancelConfirmation();
                    return;
                }
                // Editing an existing note: the dialog closes without asking only when both the
                // trimmed title and the trimmed text equal the trimmed stored values. Example:
                // stored title "Plan" and input "Plan " count as unchanged, so it dismisses.
                ActivitiesBinding activitiesBinding3 = noteEditorFragment.binding;
                Intrinsics.checkNotNull(activitiesBinding3);
                String obj = StringsKt.trim(String.valueOf(((TextInputEditText) activitiesBinding3.titleInput).getText())).toString();
                UserNoteModel userNoteModel = noteEditorFragment.note;
                Intrinsics.checkNotNull(userNoteModel);
                if (!Intrinsics.areEqual(obj, StringsKt.trim(userNoteModel.noteTitle).toString())) {
                    noteEditorFragment.showCancelConfirmation();
                    return;
                }
                ActivitiesBinding activitiesBinding4 = noteEditorFragment.binding;
                Intrinsics.checkNotNull(activitiesBinding4);
                String obj2 = StringsKt.trim(String.valueOf(((TextInputEditText) activitiesBinding4.textInput).getText())).toString();
                UserNoteModel userNoteModel2 = noteEditorFragment.note;
                Intrinsics.checkNotNull(userNoteModel2);
                if (!Intrinsics.areEqual(obj2, StringsKt.trim(userNoteModel2.noteText).toString())) {
                    noteEditorFragment.showCancelConfirmation();
                    return;
                } else {
                    noteEditorFragment.dismiss();
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(noteEditorFragment, "this$0");
                FragmentActivity requireActivity = noteEditorFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                String string = noteEditorFragment.getString(R.string.are_you_sure);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.are_you_sure)");
                String string2 = noteEditorFragment.getString(R.string.note_delete_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.note_delete_message)");
                String string3 = noteEditorFragment.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
                // The note is deleted only when the user picks yes, through NoteDeleteAction with
                // action 0; the no label comes from R.string.no.
                ViewUtils.showAlertDialog(requireActivity, string, string2, string3, new NoteDeleteAction(noteEditorFragment, 0), noteEditorFragment.getString(R.string.no), null, null, null, true, 452);
                return;
            default:
                Intrinsics.checkNotNullParameter(noteEditorFragment, "this$0");
                // This pattern (day name, month name, two-digit day, year, 24-hour time with
                // seconds) is the one NoteListAdapter parses when binding rows, so the two must
                // change together.
                String format = LocalDateTime.now().format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy HH:mm:ss"));
                Intrinsics.checkNotNullExpressionValue(format, "now()\n                  … MMM dd, yyyy HH:mm:ss\"))");
                UserNoteModel userNoteModel3 = noteEditorFragment.note;
                // Editing: the stored model is changed in place with the untrimmed inputs and the
                // new timestamp, then turned into a NoteRecord for the save.
                if (userNoteModel3 != null) {
                    ActivitiesBinding activitiesBinding5 = noteEditorFragment.binding;
                    Intrinsics.checkNotNull(activitiesBinding5);
                    userNoteModel3.noteTitle = String.valueOf(((TextInputEditText) activitiesBinding5.titleInput).getText());
                    ActivitiesBinding activitiesBinding6 = noteEditorFragment.binding;
                    Intrinsics.checkNotNull(activitiesBinding6);
                    userNoteModel3.noteText = String.valueOf(((TextInputEditText) activitiesBinding6.textInput).getText());
                    userNoteModel3.date = format;
                    NoteActions noteActions = NoteActions.INSTANCE;
                    NoteRecord noteRecord = userNoteModel3.toEntity();
                    try {
                        // noteUpdated is signalled only if saving did not throw. On failure the
                        // error is logged and the dialog stays open.
                        AnalyticsTracker.getRealm().executeTransaction(new SaveNoteAction(noteRecord, 1));
                        NoteActions.noteUpdated.setValue(Boolean.TRUE);
                    } catch (Exception e) {
                        String localizedMessage = e.getLocalizedMessage();
                        String message = "Exception: ".concat(localizedMessage == null ? "" : localizedMessage);
                        Intrinsics.checkNotNullParameter(message, "message");
                        Log.e("NoteDialogClickListener", message, e);
                        return;
                    }
                } else {
                    // New note: the owner id comes from the loaded user details and is null when
                    // none are loaded; the note id starts null and is set below.
                    UserDetailsModel userDetailsObject = UserContainer.INSTANCE.getUserDetailsObject();
                    Integer valueOf = userDetailsObject != null ? Integer.valueOf(userDetailsObject.getUserId()) : null;
                    ActivitiesBinding activitiesBinding7 = noteEditorFragment.binding;
                    Intrinsics.checkNotNull(activitiesBinding7);
                    UserNoteModel userNoteModel4 = new UserNoteModel(null, valueOf, String.valueOf(((TextInputEditText) activitiesBinding7.titleInput).getText()), String.valueOf(((TextInputEditText) activitiesBinding7.textInput).getText()), format);
                    NoteActions noteActions2 = NoteActions.INSTANCE;
                    // The new note's id is the highest stored noteId plus one
                    Number maxNoteId = AnalyticsTracker.getRealm().where(NoteRecord.class).max("sortOrder");
                    // An empty table makes max return null, so the first note gets 1; a stored
                    // maximum of 7 gives the new note 8.
                    if (maxNoteId == null) {
                        userNoteModel4.setNoteId(1);
                    } else {
                        userNoteModel4.setNoteId(maxNoteId.intValue() + 1);
                    }
                    NoteRecord noteRecord2 = userNoteModel4.toEntity();
                    try {
                        // noteCreated is signalled only if saving did not throw. A failure is
                        // logged and the dialog stays open.
                        AnalyticsTracker.getRealm().executeTransaction(new SaveNoteAction(noteRecord2, 0));
                        NoteActions.noteCreated.setValue(Boolean.TRUE);
                    } catch (Exception e) {
                        Log.e("NoteDialogClickListener", "Exception while creating note", e);
                        return;
                    }
                }
                // Reached only after a save that did not throw, because both catch blocks return
                // before this.
                noteEditorFragment.dismiss();
                return;
        }
    }
}
