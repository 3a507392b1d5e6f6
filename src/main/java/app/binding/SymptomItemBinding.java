/*
 * Holds the views of one activity card as final fields, each passed in by the caller and stored
 * unchanged, with no lookups of its own. The fields cover the card with its icon and title, goals
 * and occurrence icons with their titles, three numbered occurrence texts, three numbered symptom
 * texts with a symptom title, a divider and a see-more control.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Views of all_activity_card_item: the card of one activity with its goals, occurrences and symptoms. */
public final class SymptomItemBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cellAllActivity;
    public final View dividerView2;
    public final AppCompatImageView ivAllActivity;
    public final AppCompatImageView ivAllActivityGoals;
    public final AppCompatImageView ivAllActivityOccurrence;
    public final MaterialTextView tvAllActivityGoalsTitle;
    public final MaterialTextView tvAllActivityOccurrenceTitle;
    public final MaterialTextView tvAllActivityTitle;
    /**
     * The three occurrence texts are separate fields rather than a list, so code filling them
     * addresses each slot by its number, and the same holds for the three symptom texts.
     */
    public final MaterialTextView tvOccurences1;
    public final MaterialTextView tvOccurences2;
    public final MaterialTextView tvOccurences3;
    /**
     * Despite the tv prefix this is a MaterialButton; MaterialButton extends TextView, so text
     * calls still work on it.
     */
    public final MaterialButton tvSeeMore;
    public final MaterialTextView tvSymptomItem1;
    public final MaterialTextView tvSymptomItem2;
    public final MaterialTextView tvSymptomItem3;
    public final MaterialTextView tvSymptomTitle;

    /**
     * Seventeen arguments are bound one to one in parameter order. Ten are MaterialTextViews and
     * three are AppCompatImageViews, so swapping two of those at the call site compiles and binds
     * the wrong view.
     */
    public SymptomItemBinding(ConstraintLayout root, MaterialCardView cellAllActivity, View dividerView2,
                              AppCompatImageView ivAllActivity, AppCompatImageView ivAllActivityGoals,
                              AppCompatImageView ivAllActivityOccurrence, MaterialTextView tvAllActivityGoalsTitle,
                              MaterialTextView tvAllActivityOccurrenceTitle, MaterialTextView tvAllActivityTitle,
                              MaterialTextView tvOccurences1, MaterialTextView tvOccurences2,
                              MaterialTextView tvOccurences3, MaterialButton tvSeeMore, MaterialTextView tvSymptomItem1,
                              MaterialTextView tvSymptomItem2, MaterialTextView tvSymptomItem3,
                              MaterialTextView tvSymptomTitle) {
        this.root = root;
        this.cellAllActivity = cellAllActivity;
        this.dividerView2 = dividerView2;
        this.ivAllActivity = ivAllActivity;
        this.ivAllActivityGoals = ivAllActivityGoals;
        this.ivAllActivityOccurrence = ivAllActivityOccurrence;
        this.tvAllActivityGoalsTitle = tvAllActivityGoalsTitle;
        this.tvAllActivityOccurrenceTitle = tvAllActivityOccurrenceTitle;
        this.tvAllActivityTitle = tvAllActivityTitle;
        this.tvOccurences1 = tvOccurences1;
        this.tvOccurences2 = tvOccurences2;
        this.tvOccurences3 = tvOccurences3;
        this.tvSeeMore = tvSeeMore;
        this.tvSymptomItem1 = tvSymptomItem1;
        this.tvSymptomItem2 = tvSymptomItem2;
        this.tvSymptomItem3 = tvSymptomItem3;
        this.tvSymptomTitle = tvSymptomTitle;
    }
}
