/*
 * Walks the symptoms wizard to the activities step and checks that its introduction fragment
 * closes on its continue button. The rule's server signs a user in and answers the wizard before
 * any tap.
 */
package app.activities

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.ui.OpenScreens
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity
import com.zalrarix.incyte.ui.tap
import com.zalrarix.incyte.ui.view
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivitiesInitialFragmentTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val screens = OpenScreens()

    @Test
    fun theActivitiesPageOpensUnderItsIntroductionWhichContinueCloses() {
        server.signUpAndLogin("joe@example.org", "secret-8")
        val wizard = screens.open(CreateSymptomsActivity::class.java)
        server.await("success", 37)
        shadowOf(Looper.getMainLooper()).idle()
        val symptoms = wizard.view<RecyclerView>(R.id.rvSymptoms)
        // Robolectric does not lay views out by itself; measuring 1080 wide exactly and up to 1920
        // high, then laying out, makes the RecyclerView create its rows, so getChildAt(0) is not
        // null.
        symptoms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        symptoms.layout(0, 0, 1080, 1920)
        symptoms.getChildAt(0).tap()
        wizard.view<View>(R.id.btnSymptomsNext).tap()
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment is found by the tag it was added under; the cast fails the test if
        // something else holds that tag.
        val intro = wizard.supportFragmentManager.findFragmentByTag("ActivitiesInitialFragment") as ActivitiesInitialFragment
        intro.requireView().findViewById<View>(R.id.btnContinueToActivities)!!.tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(intro.isAdded)
    }
}
