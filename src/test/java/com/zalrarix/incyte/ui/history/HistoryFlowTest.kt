package com.zalrarix.incyte.ui.history

import com.zalrarix.incyte.ui.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.procedure.ProcedureContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.CreateProcedurePRQ
import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.models.ProcedureModel
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HistoryFlowTest {
    @get:Rule
    val server = StandInServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Waits for the history's four requests (appointments, blood counts, procedures, symptoms), each
     * a success or a failure. This branch's stand-in server has no symptom list route yet (a 404,
     * which the app reports to no one), so its request is answered as the symptom container's
     * failure when no answer has come.
     */
    private fun awaitHistory() {
        for (request in listOf(30, 10, 11, 35)) {
            val deadline = System.currentTimeMillis() + if (request == 35) 2_000 else 10_000
            while (server.broadcasts.none { it.getIntExtra("requestid", -1) == request }) {
                if (System.currentTimeMillis() > deadline) {
                    check(request == 35) { "no answer to request $request" }
                    SymptomContainer.onFailureListener(35, null, null)
                }
                idle()
                Thread.sleep(10)
            }
            server.broadcasts.removeAll { it.getIntExtra("requestid", -1) == request }
        }
        idle()
    }

    /** The titles of the history rows, top to bottom. */
    private fun rows(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.rvHistory)!!
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvHistoryTitle)!!.text.toString() }
    }

    @Test
    fun historyListsTheRecordsFiltersThemAndOpensOne() {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel(LocalDate.now().minusDays(10).toString(), 1, 13.5, 41.0, 6.2, 250))
        server.await("success", 9)
        val procedureDate = LocalDate.now().minusDays(200).toString()
        ProcedureContainer.createProcedure(CreateProcedurePRQ(procedureDate, 1))
        server.await("success", 7)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bnvHome)!!.selectedItemId = R.id.btHistory
        awaitHistory()
        // The first range is the last three months: the procedure is older.
        assertEquals(listOf("History blood count"), rows(home))

        home.findViewById<Chip>(R.id.chip4)!!.tap()
        idle()
        assertEquals(emptyList<String>(), rows(home))
        home.findViewById<Chip>(R.id.chip4)!!.tap()
        idle()

        val ranges = home.findViewById<TabLayout>(R.id.tlCustom)!!
        ranges.getTabAt(2)!!.select()
        awaitHistory()
        assertEquals(listOf("History blood count", "Procedure type phlebotomy"), rows(home))

        home.findViewById<RecyclerView>(R.id.rvHistory)!!.getChildAt(1).tap()
        idle()
        val opened = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(CreateOrEditProcedureActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("isEditFlow", false))
        assertEquals(procedureDate, (opened.getParcelableExtra<ProcedureModel>("selectedProcedure"))!!.procedureDate)
    }
}
