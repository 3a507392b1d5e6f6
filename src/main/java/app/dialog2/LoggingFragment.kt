/*
 * A base Fragment that logs each lifecycle step with its instance. It logs after super on the way
 * up (create, start, resume) and before super on the way down (pause to detach). Only onStart,
 * onResume and onStop stay open to override.
 */
package app.dialog2

import android.os.Bundle
import androidx.fragment.app.Fragment

open class LoggingFragment : Fragment() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logd("onCreate() invoked: $this")
    }

    override fun onStart() {
        super.onStart()
        logd("onStart() invoked: $this")
    }

    override fun onResume() {
        super.onResume()
        logd("onResume() invoked: $this")
    }

    final override fun onPause() {
        logd("onPause() invoked: $this")
        super.onPause()
    }

    override fun onStop() {
        logd("onStop() invoked: $this")
        super.onStop()
    }

    final override fun onDestroy() {
        logd("onDestroy() invoked: $this")
        super.onDestroy()
    }

    final override fun onDetach() {
        logd("onDetach() invoked: $this")
        super.onDetach()
    }
}
