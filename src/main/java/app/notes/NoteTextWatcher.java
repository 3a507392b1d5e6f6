/*
 * Watches the editor's title field (action 0) or body field (any other action) and decides when
 * NoteEditorFragment should refresh its save button. The body watcher also runs Linkify on every
 * change. For a new note the refresh happens only while the field holds fewer than two characters.
 * For an existing note it also happens when the field is exactly one character longer or shorter
 * than the stored value.
 */
package app.notes;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;

import app.binding.ActivitiesBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrarix.incyte.models.UserNoteModel;

import kotlin.jvm.internal.Intrinsics;

public final class NoteTextWatcher implements TextWatcher {
    public final int action;
    public final NoteEditorFragment dialog;

    public NoteTextWatcher(NoteEditorFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int action = this.action;
        NoteEditorFragment noteEditorFragment = this.dialog;
        switch (action) {
            case 0:
                if (noteEditorFragment.note == null) {
                    Intrinsics.checkNotNull(editable);
                    // Lengths 0 and 1 trigger a refresh, so the state follows the field between
                    // empty and one character; longer text does not call it.
                    if (editable.length() < 2) {
                        NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                        return;
                    }
                    return;
                }
                ActivitiesBinding activitiesBinding = noteEditorFragment.binding;
                Intrinsics.checkNotNull(activitiesBinding);
                // Example: stored title "Plan" has 4 characters; a field of 5 or 3 characters
                // refreshes, while 6 or 2 characters do not, since 2 is not under two.
                int length = ((TextInputEditText) activitiesBinding.titleInput).getText().length();
                UserNoteModel userNoteModel = noteEditorFragment.note;
                String str = userNoteModel != null ? userNoteModel.noteTitle : null;
                // An existing note is expected to have a title; a null one makes this check throw.
                Intrinsics.checkNotNull(str);
                if (length == str.length() + 1) {
                    NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                    return;
                }
                ActivitiesBinding activitiesBinding2 = noteEditorFragment.binding;
                Intrinsics.checkNotNull(activitiesBinding2);
                int length2 = ((TextInputEditText) activitiesBinding2.titleInput).getText().length();
                UserNoteModel userNoteModel2 = noteEditorFragment.note;
                String str2 = userNoteModel2 != null ? userNoteModel2.noteTitle : null;
                Intrinsics.checkNotNull(str2);
                if (length2 == str2.length() - 1) {
                    NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                    return;
                }
                Intrinsics.checkNotNull(editable);
                if (editable.length() < 2) {
                    NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNull(editable);
                // Mask 15 is Linkify.ALL, so web addresses, email addresses, phone numbers and map
                // addresses in the body become links in place.
                Linkify.addLinks(editable, 15);
                if (noteEditorFragment.note == null) {
                    if (editable.length() < 2) {
                        NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                        return;
                    }
                    return;
                }
                ActivitiesBinding activitiesBinding3 = noteEditorFragment.binding;
                Intrinsics.checkNotNull(activitiesBinding3);
                int length3 = ((TextInputEditText) activitiesBinding3.textInput).getText().length();
                UserNoteModel userNoteModel3 = noteEditorFragment.note;
                String str3 = userNoteModel3 != null ? userNoteModel3.noteText : null;
                Intrinsics.checkNotNull(str3);
                if (length3 == str3.length() + 1) {
                    NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                    return;
                }
                ActivitiesBinding activitiesBinding4 = noteEditorFragment.binding;
                Intrinsics.checkNotNull(activitiesBinding4);
                int length4 = ((TextInputEditText) activitiesBinding4.textInput).getText().length();
                UserNoteModel userNoteModel4 = noteEditorFragment.note;
                Integer num2 = null;
                if (userNoteModel4 != null && userNoteModel4.noteText != null) {
                    num2 = Integer.valueOf(userNoteModel4.noteText.length());
                }
                // A null stored text leaves num2 null, so this check throws, as the title path
                // does for a null title.
                Intrinsics.checkNotNull(num2);
                if (length4 == num2.intValue() - 1) {
                    NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                    return;
                } else if (editable.length() < 2) {
                    NoteEditorFragment.updateSaveButtonState(noteEditorFragment);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are required by
     * TextWatcher and left empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
