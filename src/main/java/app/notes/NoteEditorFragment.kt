/*
 * Full-screen dialog for writing a new user note or editing an existing one. onCreateView builds
 * the binding from the layout and throws if a required view is missing. onViewCreated takes the
 * note from the "userNote" argument when one is present, fills the title and text fields, and
 * shows the delete button. Both fields share one routine that enables the save label only while at
 * least one of them has text. Clicks on the button, the save label and the toolbar navigation icon
 * go to NoteDialogClickListener with codes 1, 2 and 0, and showCancelConfirmation asks before
 * dismissing.
 */
package app.notes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.dialog2.FullScreenDialogFragment
import app.binding.ActivitiesBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.UserNoteModel
import app.util.ViewUtils

/**
 * NotesFragment.openNoteEditor shows this dialog and passes a note under "userNote" only when one
 * is being edited.
 */
class NoteEditorFragment() : FullScreenDialogFragment() {

    /**
     * Holds the views from onCreateView until onDestroyView sets it back to null; every method
     * below uses it with !!.
     */
    @JvmField var binding: ActivitiesBinding?=null
    /**
     * Null while creating a new note; onViewCreated fills it from the arguments when editing.
     */
    @JvmField var note: UserNoteModel? = null
    companion object {
        internal const val NO_NOTE_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup first records its id in missingId, so the exception at the end names the
        // first view that was not found.
        val view = inflater.inflate(R.layout.layout_create_update_note, container, false)
        // Id of the view that could not be found, reported below
        var missingId = R.id.ablAppBarLayout
        val ablAppBarLayout: AppBarLayout? = ViewBindings.findChildViewById(view, R.id.ablAppBarLayout)
        if (ablAppBarLayout != null) {
            missingId = R.id.btnDeleteNote
            val btnDeleteNote: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btnDeleteNote)
            if (btnDeleteNote != null) {
                missingId = R.id.divider
                val divider: View? = ViewBindings.findChildViewById(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.etNotes
                    val etNotes: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.etNotes)
                    if (etNotes != null) {
                        missingId = R.id.etNotesTitle
                        val etNotesTitle: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.etNotesTitle)
                        if (etNotesTitle != null) {
                            missingId = R.id.tilNotes
                            val tilNotes: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.tilNotes)
                            if (tilNotes != null) {
                                missingId = R.id.tilNotesTitle
                                val tilNotesTitle: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.tilNotesTitle)
                                if (tilNotesTitle != null) {
                                    missingId = R.id.toolbarCreateNote
                                    val toolbarCreateNote: MaterialToolbar? =
                                        ViewBindings.findChildViewById(view, R.id.toolbarCreateNote)
                                    if (toolbarCreateNote != null) {
                                        missingId = R.id.tvNoteSave
                                        val tvNoteSave: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.tvNoteSave)
                                        if (tvNoteSave != null) {
                                            // The root comes first, followed by the views in the
                                            // order they were looked up.
                                            val binding = ActivitiesBinding(
                                                view as ConstraintLayout, ablAppBarLayout, btnDeleteNote, divider,
                                                etNotes, etNotesTitle, tilNotes, tilNotesTitle, toolbarCreateNote,
                                                tvNoteSave
                                            )
                                            this.binding = binding
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the text watchers and click listeners reach them only through this
        // field.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // openNoteEditor sets arguments only when passing an existing note, so their presence
        // means edit mode.
        if (arguments != null) {
            note = arguments?.getSerializable("userNote") as UserNoteModel
        }
        // Edit mode: prefills both fields and makes the delete button visible, which a new note
        // does not get from this code.
        if (note != null) {
            (binding!!.titleInput as TextInputEditText).setText(note!!.noteTitle)
            (binding!!.textInput as TextInputEditText).setText(note!!.noteText)
            ViewUtils.makeVisible(binding!!.button as MaterialButton)
        }

        (binding!!.titleInput as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The watchers are attached after the prefill above, so that setText does not run
            // this; the save label keeps its layout state until the first edit.
            override fun afterTextChanged(charSequence: Editable) {
                updateSaveButtonState()
            }
        })

        (binding!!.textInput as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Editing the note body runs the same check as editing the title.
            override fun afterTextChanged(charSequence: Editable) {
                updateSaveButtonState()
            }
        })

        (binding!!.button as MaterialButton).setOnClickListener(NoteDialogClickListener(this, 1))

        // The save label is the view that gets code 2; the same fragment is passed to all three
        // listeners.
        binding!!.textView.setOnClickListener(NoteDialogClickListener(this, 2))

        (binding!!.toolbar as MaterialToolbar).setNavigationOnClickListener(NoteDialogClickListener(this, 0))
    }

    // Save stays disabled only while both the title and the note are blank
    private fun updateSaveButtonState() {
        // Blank means null, empty or only whitespace; e.g. title "  " with empty text disables the
        // label and turns it grey, while title "a" enables it and turns it white.
        if ((binding!!.titleInput as TextInputEditText).text.isNullOrBlank() &&
            (binding!!.textInput as TextInputEditText).text.isNullOrBlank()
        ) {
            binding!!.textView.isEnabled = false
            binding!!.textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.chipBackgroundSelectedGrey
                )
            )
        } else {
            // Enabled as soon as either field holds a non-blank character.
            binding!!.textView.isEnabled = true
            binding!!.textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }

    /**
     * The editor is dismissed only by the positive action; no action is passed for the negative
     * button.
     */
    fun showCancelConfirmation() = ViewUtils.showAlertDialog(
        requireActivity(),
        title = this@NoteEditorFragment.getString(R.string.are_you_sure),
        description = this@NoteEditorFragment.getString(R.string.note_cancel_message),
        positiveButtonLabel = this@NoteEditorFragment.getString(R.string.yes),
        positiveAction = { this@NoteEditorFragment.dismiss() },
        negativeBtnLabel = this@NoteEditorFragment.getString(R.string.no)
    )
}
