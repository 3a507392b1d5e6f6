package activityui

import activities.SymptomDetailAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.Detail
import com.zalrarix.incyte.models.SymptomsDetail
import app.sorting.DateSortComparator
import java.text.SimpleDateFormat
import java.util.Locale
import com.zalrarix.incyte.models.getDefaultSymptoms

/**
 * Bottom sheet listing the entries of one symptom; kind 0 is opened from all activities, 1 from
 * all symptoms.
 */
class SymptomDetailBottomSheet() : BottomSheetDialogFragment() {

    /** The sheet's kind, symptom name and entries are kept in its arguments, so a recreated sheet reads them back. */
    constructor(kind: Int, symptomName: String, details: List<*>) : this() {
        arguments = Bundle().apply {
            putInt("kind", kind)
            putString("symptomName", symptomName)
            putParcelableArrayList("details", ArrayList(details.filterIsInstance<Parcelable>()))
        }
    }

    val kind: Int get() = requireArguments().getInt("kind")
    val symptomName: String get() = requireArguments().getString("symptomName")!!
    val details: List<*> get() = requireArguments().getParcelableArrayList<Parcelable>("details")!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BackDismissDialog(this, requireContext(), kind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_symptom_detail, container, false) as LinearLayout
        view.findViewById<TextView>(R.id.tvSymptomDetailHead)!!.text = symptomName
        if (kind == 1) {
            // The symptom's days, newest first, each with its severity.
            val days = details.filterIsInstance<Detail>().sortedWith(DateSortComparator(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), this, 2))
            view.findViewById<RecyclerView>(R.id.rvSymptomDetail)!!.adapter = SymptomDetailAdapter().also { it.submitList(days) }
        } else {
            // The activity's symptoms, each with how often it was tracked with the activity.
            for (detail in details.filterIsInstance<SymptomsDetail>()) {
                val name = getDefaultSymptoms().firstOrNull { it.symptomId == detail.symptomId }?.symptomName
                view.addView(MaterialTextView(requireContext()).apply { text = getString(R.string.symptom_occurrences, name, detail.occurrences) })
            }
        }
        return view
    }

    companion object {
        const val KIND = 0
    }
}
