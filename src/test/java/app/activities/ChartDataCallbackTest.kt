/*
 * Feeds ChartDataCallback an empty list for a screen with a set date range and checks that the
 * screen shows its no-data views and hides the graphs area as INVISIBLE.
 */
package app.activities

import android.view.View
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.zalrarix.incyte.ui.OpenScreens
import org.junit.Rule
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartDataCallbackTest {
    @get:Rule
    val screens = OpenScreens()

    @Test
    fun dataWithNoMatchingMonthShowsTheNoDataViews() {
        val activity = screens.open(AllSymptomActivity::class.java)
        activity.startDate = "2024-01-01"
        activity.endDate = "2024-03-31"
        // An empty list has no month inside the range, which is the case the test covers.
        ChartDataCallback(activity, 1).m(emptyList<Any>())
        assertEquals(View.VISIBLE, activity.binding.ivNoGraphData.visibility)
        assertEquals(View.VISIBLE, activity.binding.tvNoGraphData.visibility)
        assertEquals(View.INVISIBLE, activity.binding.clGraphsArea.visibility)
    }
}
