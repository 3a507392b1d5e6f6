/*
 * Lists the current user's notes and opens the editor for a new note or a tapped one. loadNotes
 * reads the stored NoteRecord objects for the user id, maps them to UserNoteModel, sorts them
 * newest first by their date text and hands them to the adapter. It runs when the view is created
 * and again whenever noteListEvent or noteRefreshEvent emits, while noteMessageEvent messages
 * appear as snackbars.
 */
package app.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialog2.LoggingFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.UserNoteModel
import com.zalrarix.incyte.ui.home.HomeActivity
import analytics.AnalyticsTracker
import app.model.NoteRecord
import state.AppState
import views.NotesBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class NotesFragment : LoggingFragment() {

    private var binding: NotesBinding? = null
    /**
     * Created together with the fragment, so it outlives any single view; onViewCreated attaches
     * it to the list.
     */
    private val adapter = NoteListAdapter()
    /**
     * Read once when the fragment is constructed; if it is null, loadNotes does nothing.
     */
    private val userId = UserContainer.getUserDetailsObject()?.userId
    internal companion object {
        internal const val NO_NOTE_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_notes, container, false)
        // Id of the view that could not be found, reported below
        var missingId = R.id.btnAddNote
        // Each lookup first records its id in missingId, so the exception at the end names the
        // view that was absent.
        val btnAddNote: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btnAddNote)
        if (btnAddNote != null) {
            missingId = R.id.divider2
            val divider2: View? = ViewBindings.findChildViewById(view, R.id.divider2)
            if (divider2 != null) {
                missingId = R.id.rvNoteList
                val rvNoteList: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvNoteList)
                if (rvNoteList != null) {
                    // Pairs the root with the add button, divider and list.
                    val binding = NotesBinding(view as ConstraintLayout, btnAddNote, divider2, rvNoteList, 13)
                    this.binding = binding
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.recyclerView as RecyclerView).adapter = adapter
        // A row tap passes its note, cast to UserNoteModel, to the editor, which then opens in
        // edit mode.
        adapter.listener = f8.b_2 { note ->
            openNoteEditor(note as UserNoteModel)
        }

        loadNotes()

        (binding!!.addButton as MaterialButton).setOnClickListener { openNoteEditor() }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so the reloads
        // and snackbars below always find a binding.
        AppState.noteListEvent.observe(viewLifecycleOwner, Observer {
            loadNotes()
        })

        AppState.noteRefreshEvent.observe(viewLifecycleOwner, Observer {
            loadNotes()
        })

        AppState.noteMessageEvent.observe(viewLifecycleOwner, Observer {
            showSnackbar(it.first)
        })
    }

    fun loadNotes() {
        userId?.let { userId ->
            AnalyticsTracker.getRealm().where(NoteRecord::class.java).apply {
                // Keeps only records whose "version" field equals the user id; the same field
                // becomes the model's second argument.
                equalTo("version", userId)
            }.findAll().mapTo(ArrayList()) { noteRecord ->
                UserNoteModel(
                    noteRecord.sortOrder,
                    noteRecord.version,
                    noteRecord.title,
                    noteRecord.body,
                    noteRecord.author
                )
            }.also {
                // Day and month names are parsed in the device's default locale, and every date
                // text in the list must match this pattern for the sort to succeed.
                val format = SimpleDateFormat("EEE, MMM dd, yyyy HH:mm:ss", Locale.getDefault())
                // Compares second to first to give descending order. Text that doesn't match the
                // pattern makes parse throw.
                Collections.sort(it) { first, second ->
                    compareValues(format.parse(second.date), format.parse(first.date))
                }
            }.let { data ->
                data.toList().also {
                    // toList hands the adapter a new read-only copy of the sorted list, and
                    // notifyDataSetChanged then redraws every row.
                    adapter.submitList(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showSnackbar(message: String) {
        // Uses binding!!.root, so it must run only while the view exists.
        Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).apply {
            setBackgroundTint(requireContext().getColor(R.color.snackbar_color))
            show()
        }
    }

    /**
     * With no note the editor gets no arguments and opens empty; with a note it goes under
     * "userNote", the key NoteEditorFragment reads. The screen is then logged as
     * "notes_detail_screen", and the cast requires the host activity to be HomeActivity.
     */
    fun openNoteEditor(note: UserNoteModel? = null) = NoteEditorFragment().apply {
        note?.let {
            Bundle().apply {
                putSerializable("userNote", it)
            }.also {
                arguments = it
            }
        }
    }.show(requireActivity().supportFragmentManager, "CreateUpdateNoteDialogFragment").also {
        (requireActivity() as HomeActivity).trackScreen("notes_detail_screen")
    }
}
