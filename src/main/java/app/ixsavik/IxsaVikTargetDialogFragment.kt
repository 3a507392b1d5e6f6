package app.ixsavik

import androidx.fragment.app.DialogFragment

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
}
