/*
 * Holds the learn tab's root, tab layout, pager and divider view as final fields, all set by one
 * constructor.
 */
package tabbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of the learn tab (layout_parent_learn_fragment): its tabs, their pager and the line between. */
public final class LayoutParentLearnFragmentBinding {
    public final ConstraintLayout root;
    /**
     * The TabLayout and ViewPager2 are stored without being linked, so connecting tabs to pages is
     * left to the code using the binding.
     */
    public final TabLayout learnTabLayout;
    public final ViewPager2 learnViewPager;
    public final View view;

    public LayoutParentLearnFragmentBinding(ConstraintLayout root, TabLayout learnTabLayout,
            ViewPager2 learnViewPager, View view, int kind) {
        this.root = root;
        this.learnTabLayout = learnTabLayout;
        this.learnViewPager = learnViewPager;
        this.view = view;
    }
}
