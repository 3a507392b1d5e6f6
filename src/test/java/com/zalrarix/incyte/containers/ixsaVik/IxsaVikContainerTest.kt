/*
 * Saves three IxsaVik entries through IxsaVikContainer, two of them on one date, then lists a date
 * range, deletes an entry and lists again. Each save answers as request 9's success and each list
 * as request 10's, with the models in extras.
 */
package com.zalrarix.incyte.containers.ixsaVik

import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.models.IxsaVikClassModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IxsaVikContainerTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun bloodCountsAreRecordedCorrectedListedAndDeleted() {
        server.signUpAndLogin("lab@example.org", "secret-9")
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel("2024-02-01", 1, 13.5, 41.0, 6.2, 250))
        server.await("success", 9)
        // Saved again for the same test, it corrects the first entry.
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel("2024-02-01", 1, 12.9, 40.0, 6.0, 240))
        val saved = server.await("success", 9).getParcelableExtra<IxsaVikClassModel>("CreateIxsaVikIntentKey")!!
        assertEquals(240, saved.plateletCount)
        IxsaVikContainer.createOrEditIxsaVik(IxsaVikClassModel("2024-06-01", 1, 14.0, 42.0, 7.0, 260))
        server.await("success", 9)

        IxsaVikContainer.getBloodCountsFromServer("2024-01-01", "2024-03-31")
        val listed = server.await("success", 10).getSerializableExtra("IxsaVikListIntentKey") as List<*>
        // The range holds only the shared date, and its single hemoglobin value is the corrected
        // one, so the second save replaced the entry rather than adding one.
        assertEquals(listOf(12.9), listed.map { (it as IxsaVikClassModel).hemoglobin })

        // Deleting the returned model removes the corrected entry, so the wider range lists only
        // the later one.
        IxsaVikContainer.deleteIxsaVikById(saved)
        server.await("success", 14)
        IxsaVikContainer.getBloodCountsFromServer("2024-01-01", "2024-12-31")
        val left = server.await("success", 10).getSerializableExtra("IxsaVikListIntentKey") as List<*>
        assertEquals(listOf("2024-06-01"), left.map { (it as IxsaVikClassModel).testDate })
    }
}
