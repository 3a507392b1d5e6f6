package app.actions

import com.zalrarix.incyte.models.IxsaVikClassModel
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogConfirmListenerTest {
    @Test
    fun keepingTheStoredBloodCountMakesItTheExistingCount() {
        val activity = Robolectric.buildActivity(CreateIxsaVikActivity::class.java).setup().get()
        val stored = IxsaVikClassModel("2024-03-01", 1, 12.5, 40.0, 6.1, 250)
        DialogConfirmListener(1, activity, arrayListOf(stored)).invoke()
        assertSame(stored, activity.existingCount)
    }
}
