package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.repository.NoteActions
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication

/** What the notes list observes of the note writes in NoteActions. */
object AppState {
    /** Set when a note was created or deleted. */
    val noteListEvent = MediatorLiveData<Boolean>().apply {
        addSource(NoteActions.noteCreated) { value = it }
        addSource(NoteActions.noteDeleted) { value = it }
    }

    /** Set when a note was updated. */
    val noteRefreshEvent: LiveData<Boolean> = NoteActions.noteUpdated

    /** The message for the last note write, with its outcome. */
    val noteMessageEvent = MediatorLiveData<Pair<String, Boolean>>().apply {
        addSource(NoteActions.noteCreated) { value = message(R.string.note_created, it) }
        addSource(NoteActions.noteDeleted) { value = message(R.string.note_deleted, it) }
        addSource(NoteActions.noteUpdated) { value = message(R.string.note_updated, it) }
    }

    private fun message(text: Int, done: Boolean) = Pair(IncyteApplication.appContext.getString(text), done)
}
