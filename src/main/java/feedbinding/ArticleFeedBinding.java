/*
 * Holds the views of one feed layout as final fields, all set once by the single constructor. The
 * constructor stores each argument under the field of the same name, without checking it for null
 * and without changing it. Code that uses the binding reads these fields directly to fill and wire
 * the screen.
 */
package feedbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the article feed tab (fragment_learn): the featured article's card and the list of
 * further feed articles below it.
 */
public final class ArticleFeedBinding {
    /**
     * root is the layout's top-level view. Every other field is a view passed in alongside it, and
     * none is looked up here.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView bookmarkImageView;
    public final MaterialTextView categoryItemTextView;
    public final View dividerView;
    public final ConstraintLayout featuredContainer;
    public final NestedScrollView feedNestedScrollView;
    public final ShapeableImageView imageViewPreview;
    public final MaterialTextView noContentTextView;
    public final AppCompatImageView playButtonImageView;
    public final MaterialTextView readTimeItemTextView;
    /**
     * This is the only list view in the binding. The constructor attaches no adapter or layout
     * manager, so the code using the binding must set them.
     */
    public final RecyclerView recyclerViewLearnItem;
    public final MaterialTextView titleDescriptionTextView;
    public final MaterialTextView titleItemTextView;
    public final MaterialTextView unreadTextView;

    /**
     * Parameter order matches field order. Swapping two arguments of the same type, such as two
     * MaterialTextViews, still compiles but binds the wrong view.
     */
    public ArticleFeedBinding(ConstraintLayout root, AppCompatImageView bookmarkImageView,
            MaterialTextView categoryItemTextView, View dividerView, ConstraintLayout featuredContainer,
            NestedScrollView feedNestedScrollView, ShapeableImageView imageViewPreview,
            MaterialTextView noContentTextView, AppCompatImageView playButtonImageView,
            MaterialTextView readTimeItemTextView, RecyclerView recyclerViewLearnItem,
            MaterialTextView titleDescriptionTextView, MaterialTextView titleItemTextView,
            MaterialTextView unreadTextView) {
        this.root = root;
        this.bookmarkImageView = bookmarkImageView;
        this.categoryItemTextView = categoryItemTextView;
        this.dividerView = dividerView;
        this.featuredContainer = featuredContainer;
        this.feedNestedScrollView = feedNestedScrollView;
        this.imageViewPreview = imageViewPreview;
        this.noContentTextView = noContentTextView;
        this.playButtonImageView = playButtonImageView;
        this.readTimeItemTextView = readTimeItemTextView;
        this.recyclerViewLearnItem = recyclerViewLearnItem;
        this.titleDescriptionTextView = titleDescriptionTextView;
        this.titleItemTextView = titleItemTextView;
        this.unreadTextView = unreadTextView;
    }
}
