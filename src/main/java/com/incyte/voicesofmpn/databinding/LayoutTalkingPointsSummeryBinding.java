/*
 * Inflates the talking-points summary layout and gathers its list and two animated panels into one
 * object, so callers reach them through fields instead of searching the view tree. inflate is the
 * entry point: it looks up each required child, wraps both panels in MotionLayoutBinding and
 * returns the binding, or throws if any of them is absent.
 */
package com.incyte.voicesofmpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.MotionLayoutBinding;

import com.incyte.voicesofmpn.R;

/**
 * Views of layout_talking_points_summery: the summary cards' list and the two panels above it, the
 * swipe hint (third) and the first-visit message (fourth).
 */
public final class LayoutTalkingPointsSummeryBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvSummeryData;
    public final MotionLayoutBinding third;
    public final MotionLayoutBinding fourth;

    public LayoutTalkingPointsSummeryBinding(ConstraintLayout root, RecyclerView rvSummeryData, MotionLayoutBinding third, MotionLayoutBinding fourth) {
        this.root = root;
        this.rvSummeryData = rvSummeryData;
        this.third = third;
        this.fourth = fourth;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutTalkingPointsSummeryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_talking_points_summery, parent, attachToParent);
        // missingId moves forward just before each lookup, so the thrown message names the first
        // view that is absent. For example, if the swipe hint is found but mlTpMessage is not, the
        // exception names mlTpMessage and the list is never searched.
        int missingId = R.id.mlTpSwipeHint;
        MotionLayout mlTpSwipeHint = ViewBindings.findChildViewById(view, R.id.mlTpSwipeHint);
        if (mlTpSwipeHint != null) {
            missingId = R.id.mlTpMessage;
            MotionLayout mlTpMessage = ViewBindings.findChildViewById(view, R.id.mlTpMessage);
            if (mlTpMessage != null) {
                missingId = R.id.rvSummeryData;
                RecyclerView rvSummeryData = ViewBindings.findChildViewById(view, R.id.rvSummeryData);
                if (rvSummeryData != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout file's root
                    // element has to be one.
                    return new LayoutTalkingPointsSummeryBinding((ConstraintLayout) view, rvSummeryData,
                            new MotionLayoutBinding(mlTpSwipeHint, 0), new MotionLayoutBinding(mlTpMessage, 0));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
