package app.peldenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.functions.ZeroArgAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.incyte.voicesofmpn.R

/**
 * The tracking bottom sheet of the home dashboard: one row each for blood counts (firstAction),
 * symptoms (secondAction), a procedure (thirdAction) and an appointment (fourthAction). The owner
 * sets the actions; a row or its label runs its action.
 */
class PromptFragment : BottomSheetDialogFragment() {

    @JvmField
    var firstAction: ZeroArgAction? = null

    @JvmField
    var secondAction: ZeroArgAction? = null

    @JvmField
    var thirdAction: ZeroArgAction? = null

    @JvmField
    var fourthAction: ZeroArgAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_tracking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NudgeClickListener codes: 0 and 1 first, 2 and 3 fourth, 4 and 5 third, 6 and 7 second.
        ViewCompat.requireViewById<View>(view, R.id.llTrackBloodCounts).setOnClickListener(NudgeClickListener(this, 0))
        ViewCompat.requireViewById<View>(view, R.id.tvTrackBloodCounts).setOnClickListener(NudgeClickListener(this, 1))
        ViewCompat.requireViewById<View>(view, R.id.llTrackAppointment).setOnClickListener(NudgeClickListener(this, 2))
        ViewCompat.requireViewById<View>(view, R.id.tvTrackAppointment).setOnClickListener(NudgeClickListener(this, 3))
        ViewCompat.requireViewById<View>(view, R.id.llTrackProcedure).setOnClickListener(NudgeClickListener(this, 4))
        ViewCompat.requireViewById<View>(view, R.id.tvTrackProcedure).setOnClickListener(NudgeClickListener(this, 5))
        ViewCompat.requireViewById<View>(view, R.id.llTrackSymptoms).setOnClickListener(NudgeClickListener(this, 6))
        ViewCompat.requireViewById<View>(view, R.id.tvTrackSymptoms).setOnClickListener(NudgeClickListener(this, 7))
    }
}
