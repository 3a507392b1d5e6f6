/*
 * Holds the history screen's views as final fields, each taken as given from the constructor, so
 * nothing is looked up or checked here. The fields are four chips and their chip group, a
 * horizontal scroll view, a date range picker with its container layout, an empty-history layout
 * with an icon and a message, the list, a divider and a shadow view.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker;

/** Views of the history screen (layout_history): its filter chips, date range picker and list. */
public final class FilterChipBinding {
    public final ConstraintLayout root;
    public final Chip chip1;
    public final Chip chip2;
    public final Chip chip3;
    public final Chip chip4;
    public final ChipGroup chipGroup;
    public final ConstraintLayout clCustomDateRangePickerHistory;
    public final ConstraintLayout clNoHistoryLyt;
    public final CustomDateRangePicker customDateRangePickerHistory;
    /**
     * divider2 and viewShadowForBCHistory are typed only as View, so any widget fits, and subtype
     * methods need a cast.
     */
    public final View divider2;
    public final HorizontalScrollView horizontalScrollView;
    public final AppCompatImageView ivNoHistoryIcon;
    public final RecyclerView rvHistory;
    public final MaterialTextView tvNoHistoryMsg;
    public final View viewShadowForBCHistory;

    /**
     * Arguments map to fields one to one in parameter order. Several share a declared type (the
     * four Chips; three ConstraintLayouts counting root), so swapping two of them at the call site
     * still compiles and binds the wrong view.
     */
    public FilterChipBinding(ConstraintLayout root, Chip chip1, Chip chip2, Chip chip3, Chip chip4,
            ChipGroup chipGroup, ConstraintLayout clCustomDateRangePickerHistory, ConstraintLayout clNoHistoryLyt,
            CustomDateRangePicker customDateRangePickerHistory, View divider2, HorizontalScrollView horizontalScrollView,
            AppCompatImageView ivNoHistoryIcon, RecyclerView rvHistory, MaterialTextView tvNoHistoryMsg,
            View viewShadowForBCHistory) {
        this.root = root;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chipGroup = chipGroup;
        this.clCustomDateRangePickerHistory = clCustomDateRangePickerHistory;
        this.clNoHistoryLyt = clNoHistoryLyt;
        this.customDateRangePickerHistory = customDateRangePickerHistory;
        this.divider2 = divider2;
        this.horizontalScrollView = horizontalScrollView;
        this.ivNoHistoryIcon = ivNoHistoryIcon;
        this.rvHistory = rvHistory;
        this.tvNoHistoryMsg = tvNoHistoryMsg;
        this.viewShadowForBCHistory = viewShadowForBCHistory;
    }
}
