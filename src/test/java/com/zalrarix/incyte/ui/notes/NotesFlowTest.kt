/*
 * Tests writing, editing and deleting notes on Home's talking points tab, and the editor's guards.
 * `openTalkingPoints` logs in, fetches the user's details, builds Home and switches to the tab.
 * Each test moves the notes pager to its second page and taps the add button. It then works inside
 * the editor fragment, found by its tag. After every tap it idles the main looper so fragment
 * transactions and list updates finish before the next look-up. Results are checked both in the
 * list's rows and in the notes stored in Realm.
 */
package com.zalrarix.incyte.ui.notes

import com.zalrarix.incyte.ui.tap
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.model.NoteRecord
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.ui.home.HomeActivity
import app.notes.NoteEditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesFlowTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Runs every task queued on the main looper, such as posted fragment transactions and list
     * updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openTalkingPoints(): HomeActivity {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        // As the start's data sync does, the user's details are fetched before Home shows.
        UserContainer.getUserDetailsFromServer()
        server.await("success", 17)
        // Home is built straight through Robolectric, and `setup` takes it to the resumed state.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bnvHome)!!.selectedItemId = R.id.btTalkingPoints
        idle()
        return home
    }

    /**
     * The cast fails if no editor with this tag is shown, so callers must open the editor first.
     */
    private fun editor(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag("CreateUpdateNoteDialogFragment") as NoteEditorFragment

    /** The titles the notes list shows, top to bottom. */
    private fun listedTitles(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.rvNoteList)!!
        // Only rows currently laid out as children are read, which here means every note.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tcNoteTitle)!!.text.toString() }
    }

    /**
     * Title and text are set on the editor's fields before save is tapped, and idling lets the
     * list rebind.
     */
    private fun writeAndSave(home: HomeActivity, title: String, text: String) {
        val view = editor(home).requireView()
        view.findViewById<TextView>(R.id.etNotesTitle)!!.text = title
        view.findViewById<TextView>(R.id.etNotes)!!.text = text
        view.findViewById<View>(R.id.tvNoteSave)!!.tap()
        idle()
    }

    @Test
    fun aNoteIsWrittenListedEditedAndDeleted() {
        val home = openTalkingPoints()
        // The add button is used only after the pager is moved to its second page.
        home.findViewById<ViewPager2>(R.id.viewpagerNotesList)!!.currentItem = 1
        idle()
        home.findViewById<View>(R.id.btnAddNote)!!.tap()
        idle()
        writeAndSave(home, "Ask about fatigue", "Since March")
        assertEquals(listOf("Ask about fatigue"), listedTitles(home))

        // Tapping a row reopens the editor on that note, with its text loaded.
        home.findViewById<RecyclerView>(R.id.rvNoteList)!!.getChildAt(0).tap()
        idle()
        assertEquals("Since March", editor(home).requireView().findViewById<TextView>(R.id.etNotes)!!.text.toString())
        // Only the title changes; the text is saved as it was.
        writeAndSave(home, "Ask about night sweats", "Since March")
        assertEquals(listOf("Ask about night sweats"), listedTitles(home))
        // The first stored note carries the edited title.
        assertEquals("Ask about night sweats", AnalyticsTracker.getRealm().where(NoteRecord::class.java).findFirst()!!.title)

        home.findViewById<RecyclerView>(R.id.rvNoteList)!!.getChildAt(0).tap()
        idle()
        editor(home).requireView().findViewById<View>(R.id.btnDeleteNote)!!.tap()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
        assertEquals(emptyList<String>(), listedTitles(home))
        // Deleting removes the note from Realm as well as from the list.
        assertEquals(0, AnalyticsTracker.getRealm().where(NoteRecord::class.java).findAll().size)
    }

    /** Taps the editor's back arrow. */
    private fun back(home: HomeActivity) {
        val toolbar = editor(home).requireView().findViewById<ViewGroup>(R.id.toolbarCreateNote)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.tap()
        idle()
    }

    @Test
    fun closingTheEditorAsksFirstOnlyWhenTextWasTyped() {
        val home = openTalkingPoints()
        home.findViewById<ViewPager2>(R.id.viewpagerNotesList)!!.currentItem = 1
        idle()
        home.findViewById<View>(R.id.btnAddNote)!!.tap()
        idle()
        back(home)
        // An editor left untouched closes at once, with no dialog.
        assertNull(home.supportFragmentManager.findFragmentByTag("CreateUpdateNoteDialogFragment"))

        home.findViewById<View>(R.id.btnAddNote)!!.tap()
        idle()
        editor(home).requireView().findViewById<TextView>(R.id.etNotesTitle)!!.text = "Ask about fatigue"
        // With a title typed, going back shows a confirmation instead of closing.
        back(home)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        // Confirming closes the editor and stores nothing.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("CreateUpdateNoteDialogFragment"))
        assertEquals(0, AnalyticsTracker.getRealm().where(NoteRecord::class.java).findAll().size)
    }

    @Test
    fun aNewNoteCanBeSavedOnlyOnceSomethingIsTyped() {
        val home = openTalkingPoints()
        home.findViewById<ViewPager2>(R.id.viewpagerNotesList)!!.currentItem = 1
        idle()
        home.findViewById<View>(R.id.btnAddNote)!!.tap()
        idle()
        val view = editor(home).requireView()
        val save = view.findViewById<TextView>(R.id.tvNoteSave)!!
        // A new, empty note cannot be saved, and its delete button is hidden.
        assertFalse(save.isEnabled)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnDeleteNote)!!.visibility)

        // Typing only the note's text, with no title, enables save.
        view.findViewById<TextView>(R.id.etNotes)!!.text = "Since March"
        assertTrue(save.isEnabled)
    }
}
