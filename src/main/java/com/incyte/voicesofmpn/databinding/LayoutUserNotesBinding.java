/*
 * Inflates the notes screen layout and returns its tab strip and pager together, so the screen can
 * link the tabs to their pages without searching the view tree. inflate looks up the two children
 * in turn and throws a NullPointerException that names the first one that is absent.
 */
package com.incyte.voicesofmpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.incyte.voicesofmpn.R;

/**
 * Views of layout_user_notes: the notes screen's tabs and the pager under them.
 */
public final class LayoutUserNotesBinding {
    public final ConstraintLayout root;
    public final TabLayout tlCustomNotesTab;
    public final ViewPager2 viewpagerNotesList;

    public LayoutUserNotesBinding(ConstraintLayout root, TabLayout tlCustomNotesTab, ViewPager2 viewpagerNotesList) {
        this.root = root;
        this.tlCustomNotesTab = tlCustomNotesTab;
        this.viewpagerNotesList = viewpagerNotesList;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutUserNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_user_notes, parent, attachToParent);
        // missingId follows the view being looked up. If the tab layout is found but the pager is
        // not, it has already moved to viewpagerNotesList, so the message names the pager.
        int missingId = R.id.tlCustomNotesTab;
        TabLayout tlCustomNotesTab = ViewBindings.findChildViewById(view, R.id.tlCustomNotesTab);
        if (tlCustomNotesTab != null) {
            missingId = R.id.viewpagerNotesList;
            ViewPager2 viewpagerNotesList = ViewBindings.findChildViewById(view, R.id.viewpagerNotesList);
            if (viewpagerNotesList != null) {
                // The root is cast to ConstraintLayout, so the layout file's root element has to
                // be one.
                return new LayoutUserNotesBinding((ConstraintLayout) view, tlCustomNotesTab, viewpagerNotesList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
