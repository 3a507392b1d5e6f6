package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a layout with a root and fifteen children in layout order. The symptom card row
 * (cell_all_symptom) keeps its see-more button, donut, severity labels, dates, counts, name and
 * dividers in them; the all-symptoms screen keeps its symptom filter button first.
 */
public final class AccountDialogBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final View btnSeeMore;
    public final View donutViewSymptom;
    public final View firstSeverity;
    public final View secondSeverity;
    public final View thirdSeverity;
    public final View tvFirstSymptomDate;
    public final View tvOccurrencesCount;
    public final View tvOccurrencesLabel;
    public final View tvSecondSymptomDate;
    public final View tvSymptomName;
    public final View tvThirdSymptomDate;
    public final View view7;
    public final View viewMildDivider;
    public final View viewModerateDivider;
    public final View viewSeeMoreDivider;

    public AccountDialogBinding(ConstraintLayout root, View btnSeeMore, View donutViewSymptom, View firstSeverity,
            View secondSeverity, View thirdSeverity, View tvFirstSymptomDate, View tvOccurrencesCount,
            View tvOccurrencesLabel, View tvSecondSymptomDate, View tvSymptomName, View tvThirdSymptomDate, View view7,
            View viewMildDivider, View viewModerateDivider, View viewSeeMoreDivider) {
        this.root = root;
        this.rootView = root;
        this.btnSeeMore = btnSeeMore;
        this.donutViewSymptom = donutViewSymptom;
        this.firstSeverity = firstSeverity;
        this.secondSeverity = secondSeverity;
        this.thirdSeverity = thirdSeverity;
        this.tvFirstSymptomDate = tvFirstSymptomDate;
        this.tvOccurrencesCount = tvOccurrencesCount;
        this.tvOccurrencesLabel = tvOccurrencesLabel;
        this.tvSecondSymptomDate = tvSecondSymptomDate;
        this.tvSymptomName = tvSymptomName;
        this.tvThirdSymptomDate = tvThirdSymptomDate;
        this.view7 = view7;
        this.viewMildDivider = viewMildDivider;
        this.viewModerateDivider = viewModerateDivider;
        this.viewSeeMoreDivider = viewSeeMoreDivider;
    }
}
