/*
 * Covers UserActivityMatcher, which through FunctionPredicate lets removeIf drop every entry with
 * the given activity's name, and ActivityOrderComparator, which puts a symptom without a default
 * name first when its delegate ties.
 */
package app.receiver2

import app.activitygoals.ActivityOrderComparator
import com.zalrarix.incyte.models.SymptomsDetail
import com.zalrarix.incyte.models.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserActivityMatcherTest {

    @Test
    fun uncheckingRemovesEveryEntryWithThatActivityName() {
        val selected = arrayListOf(UserActivity("Walking"), UserActivity("Reading"), UserActivity("Walking"))

        selected.removeIf(FunctionPredicate(UserActivityMatcher(UserActivity("Walking"), 1), 1))

        assertEquals(listOf(UserActivity("Reading")), selected)
    }

    @Test
    fun symptomWithoutDefaultNameSortsFirstWhenDelegateTies() {
        // The delegate returns 0 for any pair, so the order seen comes from the comparator's own
        // rule.
        val tie = Comparator<Any?> { _, _ -> 0 }
        val unknown = SymptomsDetail(999, 1)
        val fatigue = SymptomsDetail(1, 1)

        assertTrue(ActivityOrderComparator(tie, 2).compare(unknown, fatigue) < 0)
        assertTrue(ActivityOrderComparator(tie, 2).compare(fatigue, unknown) > 0)
    }
}
