/*
 * Holds an item card's root ConstraintLayout and four of its views, filled once by either
 * constructor and exposed as final fields and through getRoot.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Arguments map by position: the first MaterialTextView becomes actionView, and the next two
 * become firstTextView and secondTextView.
 */
public final class ItemCardBinding {
    public final ConstraintLayout root;
    public final MaterialTextView actionView;
    public final AppCompatImageView closeView;
    public final MaterialTextView firstTextView;
    public final MaterialTextView secondTextView;

    // The trailing int is accepted but not used.
    public ItemCardBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, int variant) {
        this.root = constraintLayout;
        this.actionView = materialTextView;
        this.closeView = appCompatImageView;
        this.firstTextView = materialTextView2;
        this.secondTextView = materialTextView3;
    }

    /**
     * Assigns exactly as the constructor with the trailing int does, so both give identical
     * bindings for the same five views.
     */
    public ItemCardBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.root = constraintLayout;
        this.actionView = materialTextView;
        this.closeView = appCompatImageView;
        this.firstTextView = materialTextView2;
        this.secondTextView = materialTextView3;
    }

    /**
     * Returns the same reference as the public root field.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
