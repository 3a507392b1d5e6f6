/*
 * One callback class whose integer kind, fixed at construction, picks both the argument it expects
 * and what it does with it. Kinds 0–6 take a Boolean and pass it to handleStatus, which switches
 * on kind again. Kind 7 takes a tapped HistoryDateModel and opens the matching screen. Any other
 * kind takes a Boolean and may record a screen view. Because it extends Lambda with arity 1 and
 * implements (Any?) -> Any?, an instance can be handed to code expecting a one-argument function;
 * every branch returns Unit.
 */
package app.history

import android.content.Intent
import app.dialog2.LaunchSource
import app.util.ViewUtils
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.HistoryDateModel
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.getDefaultSymptoms
import com.zalrarix.incyte.ui.appointment.AppointmentDetailsActivity
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity
import kotlin.jvm.internal.Lambda

/**
 * Giving an argument of the wrong type for the kind, such as a HistoryDateModel to kind 3 or null
 * to kind 0, makes the cast in invoke throw.
 */
class HistoryItemHandler(
    val fragment: HistoryFragment,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0–6 forward identically here; the outcome differs only inside
                // handleStatus. For example, kind 5 with true shows the deleted snackbar.
                handleStatus(p1 as Boolean)
                return Unit
            }

            1 -> {
                handleStatus(p1 as Boolean)
                return Unit
            }

            2 -> {
                handleStatus(p1 as Boolean)
                return Unit
            }

            3 -> {
                handleStatus(p1 as Boolean)
                return Unit
            }

            4 -> {
                handleStatus(p1 as Boolean)
                return Unit
            }

            5 -> {
                handleStatus(p1 as Boolean)
                return Unit
            }

            6 -> {
                handleStatus(p1 as Boolean)
                return Unit
            }

            7 -> {
                // A historyType outside 1–4 matches no branch, so nothing opens and Unit is still
                // returned.
                val historyDateModel = p1 as HistoryDateModel

                // History types: 1 appointment, 2 symptom, 3 procedure, 4 blood count
                when (historyDateModel.historyType) {
                    1 -> {
                        // The appointment is stored on the view model first, and the extra below
                        // reads it back from there, so both hold the same value.
                        fragment.historyViewModel.appointment =
                            historyDateModel.appointment
                        val intent = Intent(
                            fragment.requireContext(),
                            AppointmentDetailsActivity::class.java
                        )
                        intent.putExtra("SelectedAppointment", fragment.historyViewModel.appointment)
                        intent.putExtra(
                            "IsCompletedAppointment",
                            true
                        )
                        intent.putExtra(
                            "launchedFromKey",
                            LaunchSource.APPOINTMENT_DETAIL_FROM_HISTORY.launchPath
                        )
                        // This screen is started with startActivity, so no result returns to the
                        // fragment, unlike the procedure and symptom branches, which use
                        // resultLauncher.
                        fragment.requireContext().startActivity(intent)
                    }

                    4 -> {
                        fragment.selectedIxsaVik = historyDateModel.ixsaVik
                        val isFirstTimeEverTappedForIxsaVik =
                            ViewUtils.getInt(fragment.requireContext(), "ShouldShowSetTargetScreen")
                        if (isFirstTimeEverTappedForIxsaVik != 2) {
                            // Screen tracking needs a HomeActivity host, but the dialog is shown
                            // under any host.
                            if (fragment.activity is HomeActivity) {
                                (fragment.activity as HomeActivity).trackScreen("set_blood_count_targets_intro_screen")
                            }
                            fragment.ixsaVikTargetDialog.show(
                                fragment.requireActivity().supportFragmentManager,
                                "BloodDialogFragment"
                            )
                        } else {
                            fragment.launchEditIxsaVik(false, false)
                        }
                    }

                    3 -> {
                        fragment.selectedProcedure = historyDateModel.procedure
                        val intent = Intent(
                            fragment.requireContext(),
                            CreateOrEditProcedureActivity::class.java
                        )
                        intent.putExtra("isEditFlow", true)
                        intent.putExtra("selectedProcedure", fragment.selectedProcedure)
                        intent.putExtra(
                            "launchedFromKey",
                            LaunchSource.PROCEDURE_FROM_HISTORY.launchPath
                        )
                        // Going through resultLauncher lets the fragment's result callback receive
                        // the outcome of the edit screen.
                        fragment.resultLauncher.launch(intent)
                    }

                    2 -> {
                        val symptomSummary: SymptomModel? =
                            historyDateModel.symptom

                        // Each user symptom gets its symptomName from the default whose symptomId
                        // matches; map is used only for this side effect. No match leaves the name
                        // unchanged, several matches leave the last one's name, and a null symptom
                        // or userSymptoms list skips the loop.
                        symptomSummary?.userSymptoms?.forEach {

                            // Find the matching UserSymptom from your predefined list
                            getDefaultSymptoms()
                                .filter { defaultSymptom ->
                                    defaultSymptom.symptomId == it.symptomId
                                }
                                .map { matched ->
                                    it.symptomName = matched.symptomName
                                }
                        }

                        val intent = Intent(
                            fragment.requireContext(),
                            SymptomSummaryActivity::class.java
                        )
                        intent.putExtra("isEditFlow", true)
                        // The same model, with names now filled in, is sent; it may be null if
                        // historyDateModel.symptom was null.
                        intent.putExtra("selectedSymptom", symptomSummary)
                        intent.putExtra(
                            "launchedFromKey",
                            LaunchSource.SYMPTOM_SUMMERY_FROM_HISTORY.launchPath
                        )
                        fragment.resultLauncher.launch(intent)
                    }
                }

                return Unit
            }

            else -> {
                // The && short-circuits, so a false argument skips the host check, and tracking
                // happens only when the argument is true and the host is HomeActivity.
                if (p1 as Boolean && fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).trackScreen("date_range_selection_screen")
                }
                return Unit
            }
        }
    }

    fun handleStatus(success: Boolean) {
        when (kind) {
            0 -> {
                // Kinds 0–3 behave the same: the list is rebuilt only when resetIxsaVikFilter
                // returns true, and the success flag is ignored.
                if (HistoryFragment.resetIxsaVikFilter(fragment)) {
                    HistoryFragment.rebuildHistoryList(fragment)
                }
            }

            1 -> {
                if (HistoryFragment.resetIxsaVikFilter(fragment)) {
                    HistoryFragment.rebuildHistoryList(fragment)
                }
            }

            2 -> {
                if (HistoryFragment.resetIxsaVikFilter(fragment)) {
                    HistoryFragment.rebuildHistoryList(fragment)
                }
            }

            3 -> {
                if (HistoryFragment.resetIxsaVikFilter(fragment)) {
                    HistoryFragment.rebuildHistoryList(fragment)
                }
            }

            4 -> {
                // For kinds 4, 5 and the fallback, a false success shows nothing.
                if (success) {
                    fragment.showSnackbar(fragment.getString(R.string.symptom_updated_snack_bar))
                }
            }

            5 -> {
                if (success) {
                    fragment.showSnackbar(fragment.getString(R.string.symptom_deleted_snack_bar))
                }
            }

            else -> {
                // From invoke only kind 6 reaches here; because handleStatus is public, a direct
                // call with another kind outside 0–5 also shows the added snackbar.
                if (success) {
                    fragment.showSnackbar(fragment.getString(R.string.symptom_added_snack_bar))
                }
            }
        }
    }
}
