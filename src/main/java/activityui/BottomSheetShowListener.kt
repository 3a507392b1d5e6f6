/*
 * Styles a bottom sheet dialog at the moment it is shown. It finds the dialog's
 * design_bottom_sheet view, gives it the rounded-corner background, passes it to
 * ViewUtils.setupBottomSheetView and fully expands it. The kind given at construction decides
 * which fragment type the owner is cast to. Kinds 0 and 1 expect a SymptomDetailBottomSheet, and
 * any other value expects a SymptomFilterSheet. The three branches otherwise run the same steps,
 * and the cast fragment only supplies the context for loading the drawable.
 */
package activityui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.incyte.voicesofmpn.R
import app.activities.SymptomFilterSheet
import androidx.core.content.ContextCompat
import app.util.ViewUtils

/**
 * The owner must match kind; the cast inside onShow throws ClassCastException if, for example,
 * kind is 2 but the owner is a SymptomDetailBottomSheet.
 */
class BottomSheetShowListener(private val owner: BottomSheetDialogFragment,
                              private val kind: Int) : DialogInterface.OnShowListener {

    /**
     * Runs once per show, so showing the same dialog again re-applies the background and expands
     * it again.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = owner as SymptomDetailBottomSheet
                // The dialog must be a BottomSheetDialog, otherwise this cast throws; findViewById
                // returns null when the sheet container is absent.
                var view = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                view?.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.round_corner_drawable
                )
                // When the sheet view is null, setup and expansion are skipped and only the
                // null-safe background assignment above does nothing.
                view?.let {
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                    ViewUtils.setupBottomSheetView(it)
                    // Expanded is set after setupBottomSheetView, so the sheet opens at full
                    // height instead of its peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            1 -> {
                val fragment = owner as SymptomDetailBottomSheet
                var view = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                view?.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.round_corner_drawable
                )
                view?.let {
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                    ViewUtils.setupBottomSheetView(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            else -> {
                val fragment = owner as SymptomFilterSheet
                val view = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                view?.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.round_corner_drawable
                )
                view?.let {
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                    ViewUtils.setupBottomSheetView(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
