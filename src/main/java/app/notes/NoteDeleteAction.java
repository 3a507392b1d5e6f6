/*
 * Runs the confirmed delete from the note editor. For action 0 it deletes the open note by id
 * inside a Realm transaction, raises NoteActions.noteDeleted and then closes the editor; any other
 * action only closes the editor. invoke lets the object serve as the zero-argument yes callback of
 * the delete confirmation dialog.
 */
package app.notes;

import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Lambda;
import app.functions.ZeroArgAction;
import app.repository.DeleteNoteAction;
import app.repository.NoteActions;

import com.zalrarix.incyte.models.UserNoteModel;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoteDeleteAction extends Lambda<Object> implements ZeroArgAction {
    public final int action;
    public final NoteEditorFragment dialog;

    public NoteDeleteAction(NoteEditorFragment dialog, int action) {
        super(0);
        this.action = action;
        this.dialog = dialog;
    }

    public final void run() {
        int action = this.action;
        NoteEditorFragment noteEditorFragment = this.dialog;
        switch (action) {
            case 0:
                UserNoteModel userNoteModel = noteEditorFragment.note;
                // With no note, or a note without an id, nothing stored can be deleted, so the
                // editor is simply dismissed below.
                if (userNoteModel != null) {
                    Number number = userNoteModel.getNoteId();
                    if (number != null) {
                        int intValue = number.intValue();
                        NoteActions noteActions = NoteActions.INSTANCE;
                        try {
                            AnalyticsTracker.getRealm().executeTransaction(new DeleteNoteAction(intValue));
                            // Set only after the transaction returns without throwing, so
                            // observers reload the list only when the delete went through.
                            NoteActions.noteDeleted.setValue(Boolean.TRUE);
                        } catch (Exception e) {
                            String localizedMessage = e.getLocalizedMessage();
                            String message = "Exception: ".concat(localizedMessage == null ? "" : localizedMessage);
                            Intrinsics.checkNotNullParameter(message, "message");
                            Log.e("NoteDeleteAction", message, e);
                            // The editor stays open so the note is not shown as deleted.
                            return;
                        }
                    }
                }
                noteEditorFragment.dismiss();
                return;
            default:
                noteEditorFragment.dismiss();
                return;
        }
    }

    @Override // app.functions.ZeroArgAction
    public final Object invoke() {
        run();
        // Returns Unit so Kotlin callers get a normal function result.
        return Unit.INSTANCE;
    }
}
