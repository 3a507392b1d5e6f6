/*
 * Checks the summary page of Home's talking points tab. Each test logs in and may first create
 * blood counts, a procedure or symptom entries on the server, waiting for each to succeed. It then
 * opens Home on the tab and waits for the summary request. `summaryTexts` scrolls each card of the
 * summary list into place and gathers the text of its visible `TextView`s. This lets assertions
 * check which strings are shown without depending on which card holds them. One test stops the
 * server to check the failure path.
 */
package com.zalrarix.incyte.ui.notes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.CreateProcedurePRQ
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.UserActivity
import com.zalrarix.incyte.models.UserSymptom
import com.zalrarix.incyte.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TalkingPointsSummaryTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Resolves a string resource through the application, so placeholder texts are compared
     * against the app's own strings.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The texts the summary list shows, scrolled card by card. */
    private fun summaryTexts(home: HomeActivity): List<String> {
        val texts = ArrayList<String>()
        // Walks the view tree depth first. A `TextView` counts if its own visibility is `VISIBLE`;
        // ancestors' visibility is not checked.
        fun collect(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        val list = home.findViewById<RecyclerView>(R.id.rvSummeryData)!!
        // Cards are scrolled to one by one because the list creates views only near the visible
        // range. `findViewByPosition` returns null for a card that is not laid out, so the `!!`
        // fails then.
        for (card in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(card)
            shadowOf(Looper.getMainLooper()).idle()
            collect(list.layoutManager!!.findViewByPosition(card)!!)
        }
        return texts
    }

    /** Opens the talking points tab, whose first page is the summary, and waits for its request (53). */
    private fun openSummary(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bnvHome)!!.selectedItemId = R.id.btTalkingPoints
        // The main looper is idled only after the summary request has succeeded, so the cards bind
        // its answer.
        server.await("success", 53)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun theSummaryShowsTheLatestBloodCountAndProcedure() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        // Two blood counts on different days. The summary must show the later one's 13.5 and its
        // date, not the February values.
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel("2024-02-01", 1, 12.9, 40.0, 6.0, 240))
        server.await("success", 9)
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel("2024-06-01", 1, 13.5, 41.0, 6.2, 250))
        server.await("success", 9)
        ProcedureContainer.createProcedure(CreateProcedurePRQ("2024-05-20", 1))
        server.await("success", 7)

        val texts = summaryTexts(openSummary())
        assertTrue(texts.toString(), texts.containsAll(listOf("Hemoglobin", "13.5", "Jun 01, 2024", "Last phlebotomy", "May 20, 2024")))
        // No symptoms or activities are tracked, so their cards carry the placeholder messages.
        assertTrue(texts.toString(), texts.containsAll(listOf(text(R.string.tp_symptom_message), text(R.string.tp_activity_message))))
        // Once a blood count exists, its card drops the placeholder message.
        assertFalse(texts.contains(text(R.string.tp_blood_count_message)))
    }

    @Test
    fun withNoBloodCountOrProcedureTheBloodCountCardIsAPlaceholder() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        // With nothing recorded, all three cards show their placeholder messages.
        val texts = summaryTexts(openSummary())
        assertTrue(texts.toString(), texts.containsAll(listOf(text(R.string.tp_symptom_message), text(R.string.tp_activity_message), text(R.string.tp_blood_count_message))))
    }

    @Test
    fun aFailedSummaryHidesTheLoaderAndSaysWhy() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        // Stopping the server makes the summary request fail, which is awaited below as a failure.
        server.server.stop()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bnvHome)!!.selectedItemId = R.id.btTalkingPoints
        server.await("failure", 53)
        shadowOf(Looper.getMainLooper()).idle()
        // The failure is reported in a toast, and the progress overlay is hidden again.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, home.findViewById<View>(R.id.progressOverlay)!!.visibility)
    }

    @Test
    fun theSummaryShowsTheTrackedSymptomsAndActivities() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        // Two symptom entries on different days, each with its own activity. The summary must name
        // the symptoms and list both activities.
        SymptomContainer.createSymptom(SymptomModel(1, "2024-03-10", listOf(UserSymptom(1, "", 2)), listOf(UserActivity("Walking")), null, null))
        server.await("success", 33)
        SymptomContainer.createSymptom(SymptomModel(1, "2024-03-12", listOf(UserSymptom(1, "", 3), UserSymptom(10, "", 1)), listOf(UserActivity("Reading")), null, null))
        server.await("success", 33)

        val texts = summaryTexts(openSummary())
        assertTrue(texts.toString(), texts.containsAll(listOf("Most severe symptom", "Most tracked symptom", "Fatigue", "New symptom", "Night sweats", "Walking", "Reading")))
        // With symptoms and activities tracked, neither placeholder message may appear.
        assertFalse(texts.toString(), texts.contains(text(R.string.tp_symptom_message)) || texts.contains(text(R.string.tp_activity_message)))
    }
}
