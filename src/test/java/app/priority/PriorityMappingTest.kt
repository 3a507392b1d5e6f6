package app.priority

import com.google.android.datatransport.Priority
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriorityMappingTest {

    @Test
    fun everyPriorityMapsToItsCodeAndBack() {
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST))
        for (priority in Priority.values()) {
            assertEquals(priority, PriorityMapping.toPriority(PriorityMapping.toValue(priority)))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownCodeIsRejected() {
        PriorityMapping.toPriority(3)
    }
}
