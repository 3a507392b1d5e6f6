package app.repository

import androidx.lifecycle.MutableLiveData
import app.model.NoteRecord
import io.realm.Realm

/**
 * The note writes' outcomes: each is set to true once its write to Realm has gone through. The
 * notes list hears them through state.AppState.
 */
object NoteActions {
    @JvmField val noteCreated = MutableLiveData<Boolean>()
    @JvmField val noteDeleted = MutableLiveData<Boolean>()
    @JvmField val noteUpdated = MutableLiveData<Boolean>()
}

/**
 * Stores [record]: kind 0 adds it as a new note, any other kind writes its title, text and date
 * into the stored note with the same id (its sortOrder).
 */
class SaveNoteAction(private val record: NoteRecord, private val kind: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        if (kind == 0) {
            realm.copyToRealm(record)
            return
        }
        realm.where(NoteRecord::class.java).equalTo("sortOrder", record.sortOrder).findFirst()?.let {
            it.title = record.title
            it.body = record.body
            it.author = record.author
        }
    }
}

/** Deletes the stored note whose id (its sortOrder) is [noteId]. */
class DeleteNoteAction(private val noteId: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(NoteRecord::class.java).equalTo("sortOrder", noteId).findAll().deleteAllFromRealm()
    }
}
