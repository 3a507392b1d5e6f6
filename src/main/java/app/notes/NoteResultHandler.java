/*
 * Reacts to note events and row taps for NotesFragment, with the behaviour picked by action.
 * Actions 0, 1 and 2 take a Boolean status: when it is true the fragment reloads its notes and
 * shows a snackbar saying created, deleted or updated, in that order, and false does nothing. Any
 * other action takes a UserNoteModel and opens it in the note editor.
 */
package app.notes;

import kotlin.jvm.internal.Lambda;
import app.functions.UnaryFunction;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.UserNoteModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoteResultHandler extends Lambda<Object> implements UnaryFunction {
    public final int action;
    public final NotesFragment fragment;

    public NoteResultHandler(NotesFragment fragment, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Action 2 falls into the default branch here, so every action other than 0 or 1 shows the
     * updated message.
     */
    public final void showResult(Boolean bool) {
        int action = this.action;
        NotesFragment notesFragment = this.fragment;
        switch (action) {
            case 0:
                // A null status fails this check and throws before booleanValue is read.
                Intrinsics.checkNotNullExpressionValue(bool, "status");
                if (bool.booleanValue()) {
                    int i = NotesFragment.CLASS_INIT;
                    notesFragment.loadNotes();
                    String string = notesFragment.getString(R.string.note_created);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.note_created)");
                    NotesFragment.showSnackbar(notesFragment, string);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(bool, "status");
                if (bool.booleanValue()) {
                    int i2 = NotesFragment.CLASS_INIT;
                    notesFragment.loadNotes();
                    String string2 = notesFragment.getString(R.string.note_deleted);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.note_deleted)");
                    NotesFragment.showSnackbar(notesFragment, string2);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(bool, "status");
                if (bool.booleanValue()) {
                    int i3 = NotesFragment.CLASS_INIT;
                    notesFragment.loadNotes();
                    String string3 = notesFragment.getString(R.string.note_updated);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.note_updated)");
                    NotesFragment.showSnackbar(notesFragment, string3);
                    return;
                }
                return;
        }
    }

    @Override // app.functions.UnaryFunction
    public final Object apply(Object obj) {
        int action = this.action;
        Object obj2 = this.fragment;
        switch (action) {
            case 0:
            case 1:
            case 2:
                showResult((Boolean) obj);
                return Unit.INSTANCE;
            default:
                // The argument must be a UserNoteModel on this path; any other type throws
                // ClassCastException.
                UserNoteModel userNoteModel = (UserNoteModel) obj;
                Intrinsics.checkNotNullParameter(userNoteModel, "userNoteModel");
                int i = NotesFragment.CLASS_INIT;
                ((NotesFragment) obj2).openNoteEditor(userNoteModel);
                return Unit.INSTANCE;
        }
    }
}
