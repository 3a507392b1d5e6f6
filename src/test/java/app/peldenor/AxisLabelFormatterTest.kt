/*
 * Checks the chart axis formatters: AxisLabelFormatter maps position 1 to the first label
 * upper-cased, 2 to the second and 0 to an empty string, and IndexAxisFormatter drops the
 * fraction, so 3.9 shows as 3.
 */
package app.peldenor

import com.github.mikephil.charting.components.XAxis
import com.zalrarix.incyte.models.XAxisLabelModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AxisLabelFormatterTest {

    @Test
    fun monthLabelsAreOneBasedAndBlankOutsideTheList() {
        val axis = XAxis()
        axis.valueFormatter = AxisLabelFormatter(listOf(XAxisLabelModel("2024-01", "jan"), XAxisLabelModel("2024-02", "feb")), 0)
        assertEquals("JAN", axis.valueFormatter.getAxisLabel(1f, axis))
        assertEquals("FEB", axis.valueFormatter.getAxisLabel(2f, axis))
        assertEquals("", axis.valueFormatter.getAxisLabel(0f, axis))
        assertEquals("3", IndexAxisFormatter(0).getFormattedValue(3.9f))
    }
}
