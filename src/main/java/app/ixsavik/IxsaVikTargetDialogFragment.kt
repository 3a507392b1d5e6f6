/*
 * A dialog fragment whose set-target and skip buttons are wired in onCreateView to
 * DialogButtonListener with modes 0 and 1. The callbacks given to the two setters sit in nullable
 * @JvmField fields, so Java code can read them and they stay null until set.
 */
package app.ixsavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.incyte.voicesofmpn.R

/** Asks the user to set blood count targets, or to skip them. */
class IxsaVikTargetDialogFragment : DialogFragment() {

    @JvmField
    var onSetTargetListener: (() -> Unit)? = null

    @JvmField
    var onSkipListener: (() -> Unit)? = null

    fun setOnSetTargetListener(listener: () -> Unit) {
        onSetTargetListener = listener
    }

    fun setOnSkipListener(listener: () -> Unit) {
        onSkipListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_ixsavik_target, container, false)
        // The !! throws a NullPointerException if the inflated layout lacks either button id.
        view.findViewById<View>(R.id.setTargetButton)!!.setOnClickListener(DialogButtonListener(this, 0))
        view.findViewById<View>(R.id.skipButton)!!.setOnClickListener(DialogButtonListener(this, 1))
        return view
    }
}
