package activityui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet listing the entries of one symptom. */
class SymptomDetailBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val KIND = 0
    }
}
