/*
 * Serves callbacks for a ViewModelFragment through m, whose mode field picks the action; every
 * call returns kotlin.Unit. Modes 0 and 1 reload the owner's categories when a non-null Boolean
 * status is true. Mode 2 rebuilds the owner's category list from ArticleContainer and hides its
 * progress overlay. Every other mode opens CategoryBasedArticleListActivity for the Category it
 * receives.
 */
package app.learn;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import comparators.ComparatorFactory;
import app.util.ViewUtils;

import com.zalrarix.incyte.containers.learn.ArticleContainer;
import com.zalrarix.incyte.models.Category;
import com.zalrarix.incyte.ui.learn.CategoryBasedArticleListActivity;

import f8.b_2;
import g8.i_2;

import java.util.ArrayList;

import x7.o_2;

// One class serves several of the fragment's callbacks; mode selects which.
public final class CategorySelectionCallback extends i_2 implements b_2 {
    public final ViewModelFragment owner;

    public final int mode;

    public CategorySelectionCallback(ViewModelFragment viewModelFragment, int mode) {
        super(1);

        this.mode = mode;
        this.owner = viewModelFragment;
    }

    /**
     * Public and keyed on the same mode field. Modes 0 and 1 throw on a null status, while mode 2,
     * and any mode other than 0 or 1, runs the default branch and ignores bool.
     */
    public final void handleResult(Boolean bool) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(bool, "status");
                if (bool.booleanValue()) {
                    this.owner.loadCategories();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(bool, "status");
                if (bool.booleanValue()) {
                    this.owner.loadCategories();
                    return;
                }
                return;
            default:
                Iterable categoryListFromRealm = ArticleContainer.INSTANCE.getCategoryListFromRealm();
                ArrayList arrayList = new ArrayList();
                // Drops categories of type 2 and keeps the rest, null types included: types [1, 2,
                // null] keep the first and the third.
                for (Object obj : categoryListFromRealm) {
                    Integer type = ((Category) obj).getType();
                    if (type == null || type.intValue() != 2) {
                        arrayList.add(obj);
                    }
                }
                o_2.U3(new ComparatorFactory(21), arrayList);
                this.owner.categoryAdapter.submitList(o_2.U3(new ComparatorFactory(22), arrayList));
                // Hides the overlay only when the owner has one; 8 is the value of View.GONE.
                View view = this.owner.progressOverlay;
                if (view != null) {
                    ViewUtils.setVisibility(view, 8);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object m(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                handleResult((Boolean) arg);
                return unit;
            case 1:
                handleResult((Boolean) arg);
                return unit;
            // Mode 2 still casts its argument to Boolean before calling handleResult, so any other
            // argument type throws ClassCastException here.
            case 2:
                handleResult((Boolean) arg);
                return unit;
            default:
                // Reached by mode 3 and above, or by any negative mode.
                Category category = (Category) arg;
                Intrinsics.checkNotNullParameter(category, "selectedCategory");
                // requireContext throws IllegalStateException when the owner is not attached to a
                // context.
                Intent intent = new Intent(this.owner.requireContext(), CategoryBasedArticleListActivity.class);
                intent.putExtra("selectedCategory", category);
                this.owner.startActivity(intent);
                return unit;
        }
    }
}
