package activityui

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the entries of one symptom; kind 0 is opened from all activities, 1 from
 * all symptoms.
 */
class SymptomDetailBottomSheet(val kind: Int, val symptomName: String, val details: List<*>) :
    BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BackDismissDialog(this, requireContext(), kind)

    companion object {
        const val KIND = 0
    }
}
