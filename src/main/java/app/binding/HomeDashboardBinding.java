/*
 * Gives callers typed handles on views of the fragment_home_dashboard layout. inflate builds the
 * layout and passes its root to bind. bind looks up the views it wants by id and hands each one,
 * or a null literal, to the 105-parameter constructor by position, then fills the four non-final
 * error and summary text fields. The constructor only copies each parameter into its field, so
 * argument position alone decides which view ends up in which field. After bind, a field is null
 * when bind passed null for it or when its id is not found under the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

/**
 * Holds every view of the dashboard layout as public final fields, set once by the single
 * constructor (bind() finds them in fragment_home_dashboard). Unlike ItemCardBinding it has no
 * getRoot, so callers read root directly.
 */
public final class HomeDashboardBinding {
    /**
     * Of the ten buttons, bind looks up only buttonShare. The other nine are bound from null
     * literals and, being final, stay null for the life of the binding.
     */
    public final MaterialButton buttonAdd;
    public final MaterialButton buttonDelete;
    public final MaterialButton buttonEdit;
    public final MaterialButton buttonExport;
    public final MaterialButton buttonFilterAll;
    public final MaterialButton buttonFilterMonth;
    public final MaterialButton buttonFilterWeek;
    public final MaterialButton buttonFilterYear;
    public final MaterialButton buttonReset;
    public final MaterialButton buttonShare;
    /**
     * bind looks up cardTop, cardFirst to cardEighth and cardBottom. cardNinth, cardSummary and
     * cardChart get null.
     */
    public final MaterialCardView cardBottom;
    public final MaterialCardView cardChart;
    public final MaterialCardView cardEighth;
    public final MaterialCardView cardFifth;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardFourth;
    public final MaterialCardView cardNinth;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardSeventh;
    public final MaterialCardView cardSixth;
    public final MaterialCardView cardSummary;
    public final MaterialCardView cardThird;
    public final MaterialCardView cardTop;
    /**
     * Only captionFour is looked up; captionOne to captionThree receive null.
     */
    public final MaterialTextView captionFour;
    public final MaterialTextView captionOne;
    public final MaterialTextView captionThree;
    public final MaterialTextView captionTwo;
    /**
     * Both charts, this one and mpaLineChart, are looked up by bind.
     */
    public final BarChart mpaBarChart;
    /**
     * amountTwo to amountFive are looked up, while amountOne, amountSix, amountSeven and
     * amountEight get null. The fields are declared alphabetically by their word suffix, not in
     * the constructor's order.
     */
    public final MaterialTextView amountEight;
    public final MaterialTextView amountFive;
    public final MaterialTextView amountFour;
    public final MaterialTextView amountOne;
    public final MaterialTextView amountSeven;
    public final MaterialTextView amountSix;
    public final MaterialTextView amountThree;
    public final MaterialTextView amountTwo;
    /**
     * dateOne and dateFour get null; the other four dates are looked up.
     */
    public final MaterialTextView dateFive;
    public final MaterialTextView dateFour;
    public final MaterialTextView dateOne;
    public final MaterialTextView dateSix;
    public final MaterialTextView dateThree;
    public final MaterialTextView dateTwo;
    /**
     * Passed as the very last constructor argument and looked up by bind.
     */
    public final MaterialTextView emptyMessage;
    /**
     * Every label except labelThree is looked up.
     */
    public final MaterialTextView labelFive;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelSix;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelTwo;
    /**
     * Only noteOne and noteSix are looked up; noteTwo to noteFive stay null.
     */
    public final MaterialTextView noteFive;
    public final MaterialTextView noteFour;
    public final MaterialTextView noteOne;
    public final MaterialTextView noteSix;
    public final MaterialTextView noteThree;
    public final MaterialTextView noteTwo;
    public final LineChart mpaLineChart;
    /**
     * All three progress indicators are looked up.
     */
    public final CircularProgressIndicator progressOne;
    public final CircularProgressIndicator progressThree;
    public final CircularProgressIndicator progressTwo;
    public final ExtendedFloatingActionButton fabExtended;
    /**
     * layoutBottom, layoutChart and layoutEmpty are looked up. layoutDetail, layoutFooter,
     * layoutHeader and layoutStats get null.
     */
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutChart;
    public final ConstraintLayout layoutDetail;
    public final ConstraintLayout layoutEmpty;
    public final ConstraintLayout layoutFooter;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutStats;
    /**
     * All three lists and scrollContent are looked up.
     */
    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final RecyclerView listThird;
    public final NestedScrollView scrollContent;
    /**
     * tabs and titleText are both bound from null.
     */
    public final TabLayout tabs;
    public final MaterialTextView titleText;
    /**
     * Icons seven to ten, thirteen, fourteen, seventeen and eighteen are looked up, and the other
     * ten get null. The declaration order is scrambled, but the constructor assigns iconOne to
     * iconEighteen from appCompatImageView to appCompatImageView18 in numeric order, so
     * declaration order has no effect.
     */
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconEight;
    public final AppCompatImageView iconSeven;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconEleven;
    public final AppCompatImageView iconFifteen;
    public final AppCompatImageView iconFourteen;
    public final AppCompatImageView iconNine;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconSeventeen;
    public final AppCompatImageView iconSixteen;
    public final AppCompatImageView iconTen;
    public final AppCompatImageView iconThirteen;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwelve;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconEighteen;
    /**
     * totalTwo and totalSix get null; totalOne and totalThree to totalFive are looked up.
     */
    public final MaterialTextView totalFive;
    public final MaterialTextView totalFour;
    public final MaterialTextView totalOne;
    public final MaterialTextView totalSix;
    public final MaterialTextView totalThree;
    public final MaterialTextView totalTwo;
    /**
     * All seven value texts are bound from null.
     */
    public final MaterialTextView valueFive;
    public final MaterialTextView valueFour;
    public final MaterialTextView valueOne;
    public final MaterialTextView valueSeven;
    public final MaterialTextView valueSix;
    public final MaterialTextView valueThree;
    public final MaterialTextView valueTwo;
    /**
     * bind casts the view it receives to ConstraintLayout as its first argument. A layout whose
     * root is another type therefore makes bind throw ClassCastException before any lookup runs.
     */
    public final ConstraintLayout root;

    /**
     * Parameters come in a different order from the fields, and the compiler treats arguments of
     * one type as interchangeable. Swapping two MaterialTextView arguments in bind still compiles
     * but binds each view to the other's field. Runs of one type are broken up by other types:
     * materialTextView goes to titleText between the filter buttons, while materialTextView2
     * starts the caption run.
     */
    public HomeDashboardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialTextView materialTextView, MaterialButton materialButton5, MaterialButton materialButton6, MaterialButton materialButton7, MaterialButton materialButton8, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, MaterialCardView materialCardView5, MaterialCardView materialCardView6, MaterialCardView materialCardView7, MaterialCardView materialCardView8, MaterialCardView materialCardView9, MaterialCardView materialCardView10, ConstraintLayout constraintLayout7, MaterialCardView materialCardView11, MaterialCardView materialCardView12, ExtendedFloatingActionButton extendedFloatingActionButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13, AppCompatImageView appCompatImageView14, AppCompatImageView appCompatImageView15, AppCompatImageView appCompatImageView16, AppCompatImageView appCompatImageView17, AppCompatImageView appCompatImageView18, CircularProgressIndicator circularProgressIndicator, CircularProgressIndicator circularProgressIndicator2, CircularProgressIndicator circularProgressIndicator3, MaterialCardView materialCardView13, BarChart barChart, LineChart lineChart, ConstraintLayout constraintLayout8, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, NestedScrollView nestedScrollView, TabLayout tabLayout, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialButton materialButton9, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11, MaterialTextView materialTextView12, MaterialButton materialButton10, MaterialTextView materialTextView13, MaterialTextView materialTextView14, MaterialTextView materialTextView15, MaterialTextView materialTextView16, MaterialTextView materialTextView17, MaterialTextView materialTextView18, MaterialTextView materialTextView19, MaterialTextView materialTextView20, MaterialTextView materialTextView21, MaterialTextView materialTextView22, MaterialTextView materialTextView23, MaterialTextView materialTextView24, MaterialTextView materialTextView25, MaterialTextView materialTextView26, MaterialTextView materialTextView27, MaterialTextView materialTextView28, MaterialTextView materialTextView29, MaterialTextView materialTextView30, MaterialTextView materialTextView31, MaterialTextView materialTextView32, MaterialTextView materialTextView33, MaterialTextView materialTextView34, MaterialTextView materialTextView35, MaterialTextView materialTextView36, MaterialTextView materialTextView37, MaterialTextView materialTextView38, MaterialTextView materialTextView39, MaterialTextView materialTextView40, MaterialTextView materialTextView41, MaterialTextView materialTextView42, MaterialTextView materialTextView43, MaterialTextView materialTextView44, MaterialTextView materialTextView45) {
        this.root = constraintLayout;
        this.cardTop = materialCardView;
        this.buttonAdd = materialButton;
        this.buttonDelete = materialButton2;
        this.buttonEdit = materialButton3;
        this.buttonExport = materialButton4;
        this.titleText = materialTextView;
        this.buttonFilterAll = materialButton5;
        this.buttonFilterMonth = materialButton6;
        this.buttonFilterWeek = materialButton7;
        this.buttonFilterYear = materialButton8;
        // layoutDetail to layoutStats take constraintLayout2 to constraintLayout6. layoutChart (7)
        // and layoutBottom (8) arrive later, among the cards and before the lists.
        this.layoutDetail = constraintLayout2;
        this.layoutEmpty = constraintLayout3;
        this.layoutFooter = constraintLayout4;
        this.layoutHeader = constraintLayout5;
        this.layoutStats = constraintLayout6;
        this.cardFirst = materialCardView2;
        this.cardSecond = materialCardView3;
        this.cardThird = materialCardView4;
        this.cardFourth = materialCardView5;
        this.cardFifth = materialCardView6;
        this.cardSixth = materialCardView7;
        this.cardSeventh = materialCardView8;
        this.cardEighth = materialCardView9;
        this.cardNinth = materialCardView10;
        this.layoutChart = constraintLayout7;
        this.cardSummary = materialCardView11;
        this.cardBottom = materialCardView12;
        this.fabExtended = extendedFloatingActionButton;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.iconFive = appCompatImageView5;
        this.iconSix = appCompatImageView6;
        this.iconSeven = appCompatImageView7;
        this.iconEight = appCompatImageView8;
        this.iconNine = appCompatImageView9;
        this.iconTen = appCompatImageView10;
        this.iconEleven = appCompatImageView11;
        this.iconTwelve = appCompatImageView12;
        this.iconThirteen = appCompatImageView13;
        this.iconFourteen = appCompatImageView14;
        this.iconFifteen = appCompatImageView15;
        this.iconSixteen = appCompatImageView16;
        this.iconSeventeen = appCompatImageView17;
        this.iconEighteen = appCompatImageView18;
        this.progressOne = circularProgressIndicator;
        this.progressTwo = circularProgressIndicator2;
        this.progressThree = circularProgressIndicator3;
        // cardChart takes materialCardView13, the last card parameter, which comes after the
        // progress indicators rather than with the other cards.
        this.cardChart = materialCardView13;
        this.mpaBarChart = barChart;
        this.mpaLineChart = lineChart;
        this.layoutBottom = constraintLayout8;
        this.listFirst = recyclerView;
        this.listSecond = recyclerView2;
        this.listThird = recyclerView3;
        this.scrollContent = nestedScrollView;
        this.tabs = tabLayout;
        this.captionOne = materialTextView2;
        this.captionTwo = materialTextView3;
        this.captionThree = materialTextView4;
        this.captionFour = materialTextView5;
        // buttonReset interrupts the text views, so the value run starts at materialTextView6.
        // buttonShare later sits between valueSeven and dateOne.
        this.buttonReset = materialButton9;
        this.valueOne = materialTextView6;
        this.valueTwo = materialTextView7;
        this.valueThree = materialTextView8;
        this.valueFour = materialTextView9;
        this.valueFive = materialTextView10;
        this.valueSix = materialTextView11;
        this.valueSeven = materialTextView12;
        this.buttonShare = materialButton10;
        // Each text group continues the parameter count: dates take 13 to 18, amounts 19 to 26,
        // labels 27 to 32, notes 33 to 38 and totals 39 to 44.
        this.dateOne = materialTextView13;
        this.dateTwo = materialTextView14;
        this.dateThree = materialTextView15;
        this.dateFour = materialTextView16;
        this.dateFive = materialTextView17;
        this.dateSix = materialTextView18;
        this.amountOne = materialTextView19;
        this.amountTwo = materialTextView20;
        this.amountThree = materialTextView21;
        this.amountFour = materialTextView22;
        this.amountFive = materialTextView23;
        this.amountSix = materialTextView24;
        this.amountSeven = materialTextView25;
        this.amountEight = materialTextView26;
        this.labelOne = materialTextView27;
        this.labelTwo = materialTextView28;
        this.labelThree = materialTextView29;
        this.labelFour = materialTextView30;
        this.labelFive = materialTextView31;
        this.labelSix = materialTextView32;
        this.noteOne = materialTextView33;
        this.noteTwo = materialTextView34;
        this.noteThree = materialTextView35;
        this.noteFour = materialTextView36;
        this.noteFive = materialTextView37;
        this.noteSix = materialTextView38;
        this.totalOne = materialTextView39;
        this.totalTwo = materialTextView40;
        this.totalThree = materialTextView41;
        this.totalFour = materialTextView42;
        this.totalFive = materialTextView43;
        this.totalSix = materialTextView44;
        // A view added anywhere needs its parameter, its assignment and its bind argument all
        // placed at the same position.
        this.emptyMessage = materialTextView45;
    }

    /** The three error texts of the blood count, activity and symptom summaries. */
    public MaterialTextView tvIxsaVikError;
    /**
     * These four fields are not final and are not constructor parameters. Only bind assigns them,
     * after construction, so a binding built through the constructor alone leaves them null.
     */
    public MaterialTextView tvActivityError;
    public MaterialTextView tvSymptomError;

    /** The activities of the activity summary, each with how often it was tracked. */
    public MaterialTextView tvActivitySummary;

    /** Inflates fragment_home_dashboard into parent (attached when attachToParent) and binds it. */
    public static HomeDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand. With true,
        // LayoutInflater.inflate would return parent instead of the layout's root, and bind would
        // then cast and search parent. Passing parent still lets the root's layout params be
        // generated from it.
        View rootView = inflater.inflate(R.layout.fragment_home_dashboard, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        // Binds the same root either way, so attaching does not change which views are found.
        return bind(rootView);
    }

    /** Binds the views of an inflated fragment_home_dashboard layout; those that no code reads stay null. */
    public static HomeDashboardBinding bind(View rootView) {
        // Arguments are matched to constructor parameters purely by position. findViewById
        // searches rootView and its descendants and returns null for an id it cannot find, so even
        // a looked-up field can end up null. A null literal marks a field that is never looked up.
        HomeDashboardBinding binding = new HomeDashboardBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.cardTop),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.layoutEmpty),
                null,
                null,
                null,
                rootView.findViewById(R.id.cardFirst),
                rootView.findViewById(R.id.cardSecond),
                rootView.findViewById(R.id.cardThird),
                rootView.findViewById(R.id.cardFourth),
                rootView.findViewById(R.id.cardFifth),
                rootView.findViewById(R.id.cardSixth),
                rootView.findViewById(R.id.cardSeventh),
                rootView.findViewById(R.id.cardEighth),
                null,
                rootView.findViewById(R.id.layoutChart),
                null,
                rootView.findViewById(R.id.cardBottom),
                rootView.findViewById(R.id.fabExtended),
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.iconSeven),
                rootView.findViewById(R.id.iconEight),
                rootView.findViewById(R.id.iconNine),
                rootView.findViewById(R.id.iconTen),
                null,
                null,
                rootView.findViewById(R.id.iconThirteen),
                rootView.findViewById(R.id.iconFourteen),
                null,
                null,
                rootView.findViewById(R.id.iconSeventeen),
                rootView.findViewById(R.id.iconEighteen),
                rootView.findViewById(R.id.progressOne),
                rootView.findViewById(R.id.progressTwo),
                rootView.findViewById(R.id.progressThree),
                null,
                rootView.findViewById(R.id.mpaBarChart),
                rootView.findViewById(R.id.mpaLineChart),
                rootView.findViewById(R.id.layoutBottom),
                rootView.findViewById(R.id.listFirst),
                rootView.findViewById(R.id.listSecond),
                rootView.findViewById(R.id.listThird),
                rootView.findViewById(R.id.scrollContent),
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.captionFour),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.buttonShare),
                null,
                rootView.findViewById(R.id.dateTwo),
                rootView.findViewById(R.id.dateThree),
                null,
                rootView.findViewById(R.id.dateFive),
                rootView.findViewById(R.id.dateSix),
                null,
                rootView.findViewById(R.id.amountTwo),
                rootView.findViewById(R.id.amountThree),
                rootView.findViewById(R.id.amountFour),
                rootView.findViewById(R.id.amountFive),
                null,
                null,
                null,
                rootView.findViewById(R.id.labelOne),
                rootView.findViewById(R.id.labelTwo),
                null,
                rootView.findViewById(R.id.labelFour),
                rootView.findViewById(R.id.labelFive),
                rootView.findViewById(R.id.labelSix),
                rootView.findViewById(R.id.noteOne),
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.noteSix),
                rootView.findViewById(R.id.totalOne),
                null,
                rootView.findViewById(R.id.totalThree),
                rootView.findViewById(R.id.totalFour),
                rootView.findViewById(R.id.totalFive),
                null,
                rootView.findViewById(R.id.emptyMessage));
        // Set after the constructor returns because they are not constructor parameters; the order
        // among these four does not matter.
        binding.tvIxsaVikError = rootView.findViewById(R.id.tvIxsaVikError);
        binding.tvActivityError = rootView.findViewById(R.id.tvActivityError);
        binding.tvSymptomError = rootView.findViewById(R.id.tvSymptomError);
        binding.tvActivitySummary = rootView.findViewById(R.id.tvActivitySummary);
        return binding;
    }
}
