/*
 * A base DialogFragment that shows as a non-cancelable dialog filling the window, with its own
 * theme and window animation. It keeps an optional broadcast receiver registered with its activity
 * only between onStart and onStop. The extension below sends the back key to a close listener the
 * caller supplies. Several lifecycle steps are final, so subclasses cannot skip the receiver
 * handling.
 */
package app.dialog2

import android.app.Dialog
import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util.ViewUtils
import com.incyte.voicesofmpn.R

open class FullScreenDialogFragment : DialogFragment() {

    /**
     * Must be set before onStart and left unchanged until onStop, because the same instance that
     * is registered at start is unregistered at stop.
     */
    var receiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Incyte_FullScreenDialog
        )
        logd("onCreate invoked: $this")
    }

    final override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        // The dialog only exists once it has been created, after onCreate, so the window is sized
        // and animated here, on every start.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setWindowAnimations(R.style.FullScreenDialogAnimation);
            dialog.setCancelable(false)
        }
        receiver?.let {
            ViewUtils.registerReceiver(this.requireActivity(), it)
        }
        logd("onStart invoked: $this")
    }

    override fun onResume() {
        super.onResume()
        logd("onResume invoked: $this")
    }

    final override fun onPause() {
        super.onPause()
        logd("onPause invoked: $this")
    }

    final override fun onStop() {
        super.onStop()
        receiver?.let {
            ViewUtils.unregisterReceiver(this.requireActivity(), it)
        }
        logd("onStop invoked: $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        logd("onDestroy invoked: $this")
    }

    final override fun onDetach() {
        super.onDetach()
        logd("onDetach invoked: $this")
    }
}

/** Back does what the dialog's own close control (its toolbar's navigation, a back button) does. */
fun DialogFragment.closeOnBack(close: View.OnClickListener) {
    dialog?.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) close.onClick(null)
        // Returning true for both the down and the up event of back stops the dialog acting on
        // back itself, and close runs once per press, on the up.
        keyCode == KeyEvent.KEYCODE_BACK
    }
}
