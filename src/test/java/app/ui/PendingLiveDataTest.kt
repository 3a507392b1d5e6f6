/*
 * Checks that PendingLiveData hands a set value to the observer present at the time and not to one
 * added afterwards.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PendingLiveDataTest {

    /**
     * A LifecycleRegistry moved to RESUMED makes the owner active, so LiveData delivers to its
     * observer at once, here inside setValue; each call builds a fresh owner.
     */
    private fun resumedOwner(): LifecycleOwner {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        return owner
    }

    @Test
    fun aValueIsDeliveredOnlyOnce() {
        val data = PendingLiveData<String>()
        val first = mutableListOf<Any?>()
        val second = mutableListOf<Any?>()
        data.observe(resumedOwner(), Observer<Any?> { first.add(it) })
        // setValue must run on the main thread, which is the thread Robolectric runs the test on.
        data.setValue("saved")
        // A later observer gets no replay of the value already handed out.
        data.observe(resumedOwner(), Observer<Any?> { second.add(it) })
        assertEquals(listOf("saved"), first)
        assertEquals(emptyList<Any?>(), second)
    }
}
