package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.b_2
import app.peldenor.HomeFragment
import app.util.applyVisibility
import app.util.formatTarget
import app.util.formatTargetWithFlag
import app.util.formatValue
import app.util.formatValueWithFlag
import app.util.hide
import app.util.setSuffixStyle
import app.util.show
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.factOrFiction.FactOrFictionContainer
import com.zalrarix.incyte.containers.prompt.PromptContainer
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.IxsaVikSummary
import com.zalrarix.incyte.models.PeldeNorData
import com.zalrarix.incyte.models.GetTriviaFeedModel
import com.zalrarix.incyte.ui.factOrFiction.FactOrFictionActivity

/**
 * Handles result broadcasts. The action ("success" or "failure") picks the outcome, and the
 * "requestid" extra picks the handler. host is typed Any, but every handled branch casts it to
 * HomeFragment, which throws ClassCastException for any other host.
 */
class ResponseReceiver(val host: Any) : BroadcastReceiver() {

    /**
     * The context argument is not used; everything needed comes from the intent and host.
     */
    override fun onReceive(context: Context?, intent: Intent?) = handleResult(intent)

    private fun handleResult(intent: Intent?) {
        if (intent == null) return
        // A missing "requestid" yields 402, which no branch handles, so the broadcast has no
        // effect on the success path.
        val requestId = intent.getIntExtra("requestid", 402)
        when (intent.action) {
            "success" -> when (requestId) {
                21 -> {
                    // The cast smart-casts host to HomeFragment for the rest of this branch.
                    host as HomeFragment

                    // A successful request 21 is followed straight away by a trivia feed fetch.
                    FactOrFictionContainer.getTriviaFeedFromServer()
                }

                39 -> {
                    host as HomeFragment
                    val model = intent.getParcelableArrayListExtra<IxsaVikSummary>("IxsaVikSummaryKey")
                    // isValuesEmpty stays true unless the list is non-null and every summary in it
                    // has a non-null, empty values list. In that case it flips to false and the
                    // start-tracking prompt is shown instead of the cards. For example, three
                    // summaries that all have empty lists give 3 == 3 and false. If one of them
                    // holds a value, 2 != 3 and the cards are filled. An empty list gives 0 == 0
                    // and also lands on false.
                    var isValuesEmpty = true

                    if (model != null) {
                        val emptyValuesList: MutableList<IxsaVikSummary> = mutableListOf()
                        for (summary in model) {
                            val values = summary.values

                            // A null values list is not counted here, so a summary whose values
                            // are null keeps isValuesEmpty true.
                            if (values != null && values.size == 0) {
                                emptyValuesList.add(summary)
                            }
                        }
                        if (emptyValuesList.size == model.size) {
                            isValuesEmpty = false
                        }
                    }
                    // A null list reaches neither branch. Start-tracking visibility is left as it
                    // was, and only the progress view below changes.
                    if (isValuesEmpty && model != null) {
                        if (model.isNotEmpty()) {
                            host.setStartTrackingVisibility(false)

                            // A missing user, or an elvoTor other than 1, 2 or 3, matches no case.
                            // No card is filled, but the target check below still runs.
                            when (UserContainer.getUserDetailsObject()?.elvoTor ?: -1) {
                                1 -> {
                                    val type2Summary: IxsaVikSummary? =
                                        host.findType2Summary(model)
                                    val type3Summary: IxsaVikSummary? =
                                        host.findType3Summary(model)
                                    val type4Summary: IxsaVikSummary? =
                                        host.findType4Summary(model)
                                    val type1Summary: IxsaVikSummary? =
                                        host.findType1Summary(model)

                                    host.binding.cardFourth.show()
                                    host.binding.cardSeventh.show()
                                    host.binding.cardTop.show()
                                    host.binding.cardFifth.hide()
                                    // In branches 1 and 2 the findType1Summary result goes to
                                    // bindIxsaVikSummary rather than to a row. Branch 3 shows
                                    // it as the hemoglobin row and skips this call.
                                    host.bindIxsaVikSummary(type1Summary)

                                    host.binding.iconSeven.setImageResource(R.drawable.ic_hematocrit_summary)
                                    host.binding.iconThirteen.setImageResource(R.drawable.ic_wbc_summary)
                                    host.binding.iconSeventeen.setImageResource(R.drawable.ic_platelet_summary)
                                    host.binding.labelSix.apply { setText(R.string.hematocrit_suffix) }
                                    host.binding.noteOne.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.totalFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.labelSix.setSuffixStyle()
                                    host.binding.noteOne.setSuffixStyle()
                                    host.binding.totalFive.setSuffixStyle()
                                    host.binding.labelOne.setText(host.getString(R.string.hematocrit))
                                    host.binding.dateTwo.setText(host.getString(R.string.wbc_leukocytes))
                                    host.binding.noteSix.setText(host.getString(R.string.platelet_count))

                                    // takeIf turns an empty list into null, so empty and null
                                    // lists both fall through to the run block.
                                    type2Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.labelFour.text = "-"
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.labelFour.text =
                                                        values[1].formatValue()
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host.binding.labelFour.text = "-"
                                        host.binding.labelTwo.text = "-"
                                    }

                                    type3Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.dateFive.text = "-"
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                    host.binding.dateFive.text =
                                                        values[1].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host.binding.dateFive.text = "-"
                                        host.binding.dateThree.text = "-"
                                    }

                                    // Platelet values and targets (findType4Summary) are always
                                    // formatted with the WithFlag variants and false, in every
                                    // elvoTor branch. The other measures use the plain formatters.
                                    type4Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.totalThree.text = "-"
                                                    host.binding.totalOne.text =
                                                        values[0].formatValueWithFlag(false)
                                                }

                                                2 -> {
                                                    host.binding.totalOne.text =
                                                        values[0].formatValueWithFlag(false)
                                                    host.binding.totalThree.text =
                                                        values[1].formatValueWithFlag(false)
                                                }
                                            }
                                        } ?: run {
                                        host.binding.totalThree.text = "-"
                                        host.binding.totalOne.text = "-"
                                    }

                                    // When the summary is null, the target text is not written and
                                    // keeps its earlier value, while the style below still
                                    // switches to italic.
                                    type2Summary?.let { host.binding.labelFive.text = it.target.formatTarget() }
                                    // A non-null target gets the subtitle text appearance.
                                    // Otherwise the view's current typeface is reused with ITALIC
                                    // set.
                                    if (type2Summary?.target != null) {
                                        host.binding.labelFive.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.labelFive.setTypeface(
                                            host.binding.labelFive.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type3Summary?.let { host.binding.dateSix.text = it.target.formatTarget() }
                                    if (type3Summary?.target != null) {
                                        host.binding.dateSix.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.dateSix.setTypeface(
                                            host.binding.dateSix.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type4Summary?.let {
                                        host.binding.totalFour.text = it.target.formatTargetWithFlag(false)
                                    }
                                    if (type4Summary?.target != null) {
                                        host.binding.totalFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.totalFour.setTypeface(
                                            host.binding.totalFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    when {
                                        // Each row's arrow comes from getIxsaVikArrow on the
                                        // same summary that filled that row's value fields. Keep
                                        // that pairing if rows are moved between branches.
                                        b_2.z(host.binding.labelTwo, "-") || b_2.z(
                                            host.binding.labelFour,
                                            "-"
                                        ) -> host.binding.iconEight.hide()

                                        else -> {
                                            host.binding.iconEight.show()
                                            host.binding.iconEight.setImageResource(
                                                host.getIxsaVikArrow(type2Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.dateThree, "-") || b_2.z(
                                            host.binding.dateFive,
                                            "-"
                                        ) -> host.binding.iconFourteen.hide()

                                        else -> {
                                            host.binding.iconFourteen.show()
                                            host.binding.iconFourteen.setImageResource(
                                                host.getIxsaVikArrow(type3Summary)
                                            )
                                        }
                                    }

                                    when {
                                        b_2.z(host.binding.totalOne, "-") || b_2.z(
                                            host.binding.totalThree,
                                            "-"
                                        ) -> host.binding.iconEighteen.hide()

                                        else -> {
                                            host.binding.iconEighteen.show()
                                            host.binding.iconEighteen.setImageResource(
                                                host.getIxsaVikArrow(type4Summary)
                                            )
                                        }
                                    }
                                }

                                // In this branch the local names don't match the finders.
                                // type1Summary holds the findType2Summary result, type2Summary
                                // holds findType3Summary, and type3Summary holds findType1Summary.
                                // Across all three elvoTor branches each finder feeds the same
                                // labelled measure: findType2Summary is hematocrit,
                                // findType3Summary is WBC and findType4Summary is platelet. Only
                                // the row each one lands in changes.
                                2 -> {
                                    val type4Summary: IxsaVikSummary? =
                                        host.findType4Summary(model)
                                    val type1Summary: IxsaVikSummary? =
                                        host.findType2Summary(model)
                                    val type2Summary: IxsaVikSummary? =
                                        host.findType3Summary(model)
                                    val type3Summary: IxsaVikSummary? =
                                        host.findType1Summary(model)
                                    host.binding.cardFourth.show()
                                    host.binding.cardSeventh.show()
                                    host.binding.cardTop.show()
                                    host.binding.cardFifth.hide()
                                    // type3Summary here is the findType1Summary result, so this
                                    // call receives the same summary as in branch 1.
                                    host.bindIxsaVikSummary(type3Summary)

                                    host.binding.iconSeven.setImageResource(R.drawable.ic_platelet_summary)
                                    host.binding.iconThirteen.setImageResource(R.drawable.ic_hematocrit_summary)
                                    host.binding.iconSeventeen.setImageResource(R.drawable.ic_wbc_summary)
                                    host.binding.labelSix.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.noteOne.apply { setText(R.string.hematocrit_suffix) }
                                    host.binding.totalFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.labelSix.setSuffixStyle()
                                    host.binding.noteOne.setSuffixStyle()
                                    host.binding.totalFive.setSuffixStyle()

                                    host.binding.labelOne.setText(host.getString(R.string.platelet_count))
                                    host.binding.dateTwo.setText(host.getString(R.string.hematocrit))
                                    host.binding.noteSix.setText(host.getString(R.string.wbc_leukocytes))

                                    // This first row is the platelet row in this branch, which is
                                    // why it uses the flagged formatter.
                                    type4Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.labelFour.text = "-"
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }

                                                2 -> {
                                                    host.binding.labelFour.text =
                                                        values[1].formatValueWithFlag(false)
                                                    host.binding.labelTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }
                                            }
                                        } ?: run {
                                        host.binding.labelTwo.text = "-"
                                        host.binding.labelFour.text = "-"
                                    }

                                    type1Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.dateFive.text = "-"
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.dateFive.text =
                                                        values[1].formatValue()
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host.binding.dateThree.text = "-"
                                        host.binding.dateFive.text = "-"
                                    }

                                    type2Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.totalThree.text = "-"
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.totalThree.text =
                                                        values[1].formatValue()
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host.binding.totalOne.text = "-"
                                        host.binding.totalThree.text = "-"
                                    }

                                    type4Summary?.let {
                                        host.binding.labelFive.text = it.target.formatTargetWithFlag(false)
                                    }
                                    // The first row's target is the platelet target here, so it is
                                    // formatted with the flagged variant.
                                    if (type4Summary?.target != null) {
                                        host.binding.labelFive.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.labelFive.setTypeface(
                                            host.binding.labelFive.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type1Summary?.let { host.binding.dateSix.text = it.target.formatTarget() }
                                    if (type1Summary?.target != null) {
                                        host.binding.dateSix.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.dateSix.setTypeface(
                                            host.binding.dateSix.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type2Summary?.let { host.binding.totalFour.text = it.target.formatTarget() }
                                    if (type2Summary?.target != null) {
                                        host.binding.totalFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.totalFour.setTypeface(
                                            host.binding.totalFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }

                                    when {
                                        b_2.z(host.binding.labelTwo, "-") || b_2.z(
                                            host.binding.labelFour,
                                            "-"
                                        ) -> host.binding.iconEight.hide()

                                        else -> {
                                            host.binding.iconEight.show()
                                            host.binding.iconEight.setImageResource(
                                                host.getIxsaVikArrow(type4Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.dateThree, "-") || b_2.z(
                                            host.binding.dateFive,
                                            "-"
                                        ) -> host.binding.iconFourteen.hide()

                                        else -> {
                                            host.binding.iconFourteen.show()
                                            host.binding.iconFourteen.setImageResource(
                                                host.getIxsaVikArrow(type1Summary)
                                            )
                                        }
                                    }

                                    when {
                                        b_2.z(host.binding.totalOne, "-") || b_2.z(
                                            host.binding.totalThree,
                                            "-"
                                        ) -> host.binding.iconEighteen.hide()

                                        else -> {
                                            host.binding.iconEighteen.show()
                                            host.binding.iconEighteen.setImageResource(
                                                host.getIxsaVikArrow(type2Summary)
                                            )
                                        }
                                    }
                                }

                                // Only this branch fills a fourth row (iconNine, captionFour,
                                // amountTwo to amountFour) and shows cardFifth. The other branches
                                // hide cardFifth.
                                3 -> {
                                    val type1Summary: IxsaVikSummary? =
                                        host.findType1Summary(model)
                                    val type2Summary: IxsaVikSummary? =
                                        host.findType2Summary(model)
                                    val type3Summary: IxsaVikSummary? =
                                        host.findType3Summary(model)
                                    val type4Summary: IxsaVikSummary? =
                                        host.findType4Summary(model)
                                    host.binding.iconSeven.setImageResource(R.drawable.ic_hemoglobin_summary)
                                    host.binding.iconThirteen.setImageResource(R.drawable.ic_hematocrit_summary)
                                    host.binding.iconSeventeen.setImageResource(R.drawable.ic_wbc_summary)
                                    host.binding.iconNine.setImageResource(R.drawable.ic_platelet_summary)
                                    host.binding.labelSix.apply { setText(R.string.hemoglobin_suffix) }
                                    host.binding.noteOne.apply { setText(R.string.hematocrit_suffix) }
                                    host.binding.totalFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.amountFive.apply { setText(R.string.wbc_platelet_suffix_text) }
                                    host.binding.labelSix.setSuffixStyle()
                                    host.binding.noteOne.setSuffixStyle()
                                    host.binding.totalFive.setSuffixStyle()
                                    host.binding.amountFive.setSuffixStyle()

                                    host.binding.labelOne.setText(host.getString(R.string.hemoglobin))
                                    host.binding.dateTwo.setText(host.getString(R.string.hematocrit))
                                    host.binding.noteSix.setText(host.getString(R.string.wbc_leukocytes))
                                    host.binding.captionFour.setText(host.getString(R.string.platelet_count))
                                    type1Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            host.binding.apply {
                                                when (values.size) {
                                                    1 -> {
                                                        labelFour.text = "-"
                                                        labelTwo.text =
                                                            values[0].formatValue()
                                                    }

                                                    2 -> {
                                                        labelFour.text =
                                                            values[1].formatValue()
                                                        labelTwo.text =
                                                            values[0].formatValue()
                                                    }
                                                }
                                            }
                                        } ?: kotlin.run {
                                        host.binding.apply {
                                            labelTwo.text = "-"
                                            labelFour.text = "-"
                                        }
                                    }

                                    type2Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.dateFive.text = "-"
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.dateFive.text =
                                                        values[1].formatValue()
                                                    host.binding.dateThree.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host.binding.dateThree.text = "-"
                                        host.binding.dateFive.text = "-"
                                    }
                                    type3Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.totalThree.text = "-"
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }

                                                2 -> {
                                                    host.binding.totalThree.text =
                                                        values[1].formatValue()
                                                    host.binding.totalOne.text =
                                                        values[0].formatValue()
                                                }
                                            }
                                        } ?: run {
                                        host.binding.totalOne.text = "-"
                                        host.binding.totalThree.text = "-"
                                    }

                                    type4Summary?.values?.takeIf { it.isNotEmpty() }
                                        ?.let { values ->
                                            when (values.size) {
                                                1 -> {
                                                    host.binding.amountThree.text = "-"
                                                    host.binding.amountTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }

                                                2 -> {
                                                    host.binding.amountThree.text =
                                                        values[1].formatValueWithFlag(false)
                                                    host.binding.amountTwo.text =
                                                        values[0].formatValueWithFlag(false)
                                                }
                                            }
                                        } ?: run {
                                        host.binding.amountTwo.text = "-"
                                        host.binding.amountThree.text = "-"
                                    }

                                    type1Summary?.let { host.binding.labelFive.text = it.target.formatTarget() }
                                    if (type1Summary?.target != null) {
                                        host.binding.labelFive.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.labelFive.setTypeface(
                                            host.binding.labelFive.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type2Summary?.let { host.binding.dateSix.text = it.target.formatTarget() }
                                    if (type2Summary?.target != null) {
                                        host.binding.dateSix.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.dateSix.setTypeface(
                                            host.binding.dateSix.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type3Summary?.let { host.binding.totalFour.text = it.target.formatTarget() }
                                    if (type3Summary?.target != null) {
                                        host.binding.totalFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.totalFour.setTypeface(
                                            host.binding.totalFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    type4Summary?.let {
                                        host.binding.amountFour.text = it.target.formatTargetWithFlag(false)
                                    }
                                    if (type4Summary?.target != null) {
                                        host.binding.amountFour.setTextAppearance(R.style.TextAppearance_Incyte_Subtitle2)
                                    } else {
                                        host.binding.amountFour.setTypeface(
                                            host.binding.amountFour.typeface,
                                            Typeface.ITALIC
                                        )
                                    }
                                    when {
                                        b_2.z(host.binding.labelTwo, "-") || b_2.z(
                                            host.binding.labelFour,
                                            "-"
                                        ) -> host.binding.iconEight.hide()

                                        else -> {
                                            host.binding.iconEight.show()
                                            host.binding.iconEight.setImageResource(
                                                host.getIxsaVikArrow(type1Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.dateThree, "-") || b_2.z(
                                            host.binding.dateFive,
                                            "-"
                                        ) -> host.binding.iconFourteen.hide()

                                        else -> {
                                            host.binding.iconFourteen.show()
                                            host.binding.iconFourteen.setImageResource(
                                                host.getIxsaVikArrow(type2Summary)
                                            )
                                        }
                                    }

                                    when {
                                        b_2.z(host.binding.totalOne, "-") || b_2.z(
                                            host.binding.totalThree,
                                            "-"
                                        ) -> host.binding.iconEighteen.hide()

                                        else -> {
                                            host.binding.iconEighteen.show()
                                            host.binding.iconEighteen.setImageResource(
                                                host.getIxsaVikArrow(type3Summary)
                                            )
                                        }
                                    }
                                    when {
                                        b_2.z(host.binding.amountTwo, "-") || b_2.z(
                                            host.binding.amountThree,
                                            "-"
                                        ) -> host.binding.iconTen.hide()

                                        else -> {
                                            host.binding.iconTen.show()
                                            host.binding.iconTen.setImageResource(
                                                host.getIxsaVikArrow(type4Summary)
                                            )
                                        }
                                    }

                                    // All four cards are shown first so the check below can hide
                                    // cardFourth. Keep that hide after these calls, or it is
                                    // undone.
                                    host.binding.cardFourth.show()
                                    host.binding.cardSeventh.show()
                                    host.binding.cardTop.show()
                                    host.binding.cardFifth.show()

                                    // The list is read once so the null check and all() below look
                                    // at the same value.
                                    val type1ValueList = type1Summary?.values

                                    // The first card stays only when a summary exists and none of its values is missing or NaN.
                                    val isValuesAvailableForType1 = when {
                                        type1Summary == null -> false

                                        // A summary whose values list is null still counts as
                                        // available, and an empty list passes all() as well. Only
                                        // a null or NaN element, or a missing summary, hides the
                                        // card.
                                        type1ValueList == null -> true

                                        else -> type1ValueList.all { it != null && !it.isNaN() }
                                    }

                                    if (isValuesAvailableForType1.not())
                                        host.binding.cardFourth.hide()

                                }
                            }

                            // The summaries are looked up again here, so this check runs for every
                            // elvoTor, including unmatched ones. A NaN target counts as missing,
                            // just like null.
                            val type1Target = host.findType1Summary(model)?.target
                            val isType1TargetMissing = type1Target == null || type1Target.isNaN()

                            val type2Target = host.findType2Summary(model)?.target
                            val isType2TargetMissing = type2Target == null || type2Target.isNaN()

                            val type3Target = host.findType3Summary(model)?.target
                            val isType3TargetMissing = type3Target == null || type3Target.isNaN()

                            val type4Target = host.findType4Summary(model)?.target
                            val isType4TargetMissing = type4Target == null || type4Target.isNaN()

                            // With no target set at all, offer to set targets instead of editing them.
                            if (isType1TargetMissing && isType2TargetMissing && isType3TargetMissing && isType4TargetMissing) {
                                host.binding.cardEighth.show()
                                host.binding.buttonShare.hide()
                            } else {
                                host.binding.cardEighth.hide()
                                host.binding.buttonShare.show()
                            }
                        }
                        else host.setStartTrackingVisibility(true)
                    }
                    else if(isValuesEmpty.not()) host.setStartTrackingVisibility(true)
                    // This runs on every outcome of request 39, including a null list, so its
                    // loader is always cleared.
                    host.binding.progressTwo.bringToFront()
                    host.binding.progressTwo.applyVisibility(View.GONE)
                }

                42 -> {
                    host as HomeFragment
                    host.renderActivitySummary(intent)
                }

                44 -> {
                    host as HomeFragment
                    host.renderSymptomSummary(intent)
                }

                40 -> {
                    host as HomeFragment
                    host.handlePromptAction(intent)
                }

                41 -> {
                    host as HomeFragment
                    host.renderPromptNudges(intent)
                }

                28 -> {
                    host as HomeFragment
                    val feedObj: GetTriviaFeedModel? = intent.getParcelableExtra("GetTriviaFeedResponseKey")
                    // A missing feed, or a feedId that isn't a whole number, gives a null index,
                    // which is passed on unchanged.
                    val currentIndex: Int? = feedObj?.feedId?.toIntOrNull()
                    val data: ArrayList<PeldeNorData>? = FactOrFictionContainer.getPeldeNorObject(currentIndex)
                    host.adapter.submitList(data)
                }

                22 -> {
                    host as HomeFragment
                    // This local intent shadows the broadcast parameter for the rest of the
                    // branch, so the broadcast's extras are not reachable below it.
                    val intent = Intent(host.requireContext(), FactOrFictionActivity::class.java)
                    intent.putExtra("peldeNorData", host.peldeNor)
                    host.startActivity(intent)
                }
            }

            "failure" -> {
                // The cast here runs before requestId is checked. Any failure broadcast without a
                // "response" extra therefore needs host to be a HomeFragment, even for request ids
                // that are handled nowhere.
                val msg = intent.getStringExtra("response") ?: (host as HomeFragment).getString(
                    R.string.unknown_error_message
                )
                when (requestId) {
                    39 -> {
                        host as HomeFragment
                        host.binding.tvIxsaVikError.show()
                        host.hideIxsaVikLoader()
                    }

                    42 -> {
                        host as HomeFragment
                        host.binding.tvActivityError.show()
                        host.hideActivityLoader()
                    }

                    44 -> {
                        host as HomeFragment
                        host.binding.tvSymptomError.show()

                        // Request 44 hides its progress view directly, whereas requests 39 and 42
                        // go through the host's loader methods.
                        host.binding.progressThree.bringToFront()
                        host.binding.progressThree.applyVisibility(View.GONE)
                    }

                    41 -> {
                        host as HomeFragment

                        // A failed request 41 starts a fresh prompt fetch instead of showing an
                        // error view.
                        PromptContainer.getPromptFromServer()
                    }
                }
            }
        }
    }
}
