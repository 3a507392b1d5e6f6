package app.binding;

import android.view.View;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a layout with a root and eight children, b to j in layout order. The sign-up screen
 * keeps its next button in c and its pager in j; the create-account page keeps its email, first
 * and last name fields in c, d and e and their layouts in g, h and j; the meditation player keeps
 * its back button in c, progress bar in f, play button in g, restart action in h and timer in j.
 * The update-name dialog keeps its first and last name fields in c and d, their layouts in e and f,
 * its save text in g and its toolbar in h. The symptom flow's symptoms page keeps its two dividers
 * in b and c, its lists in d and e, its headers in f and g and its date in h.
 */
public final class SignupBinding {
    public final ConstraintLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View j;

    public SignupBinding(ConstraintLayout root, View b, View c, View d, View e, View f, View g, View h, View j) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
    }

    public TextInputEditText getEtEmail() {
        return (TextInputEditText) c;
    }

    public TextInputEditText getEtFirstName() {
        return (TextInputEditText) d;
    }

    public TextInputEditText getEtLastName() {
        return (TextInputEditText) e;
    }

    public TextInputEditText getEtUpdateFirstName() {
        return (TextInputEditText) c;
    }

    public TextInputEditText getEtUpdateLastName() {
        return (TextInputEditText) d;
    }

    public MaterialTextView getToolBarActionTextSave() {
        return (MaterialTextView) g;
    }

    public Toolbar getToolbarUpdateNameFragment() {
        return (Toolbar) h;
    }

    public AppCompatImageView getIvBack() {
        return (AppCompatImageView) c;
    }

    public ProgressBar getMeditationProgress() {
        return (ProgressBar) f;
    }

    public AppCompatImageView getPlayPauseButton() {
        return (AppCompatImageView) g;
    }

    public MaterialTextView getRestartTrack() {
        return (MaterialTextView) h;
    }

    public MaterialTextView getTrackTimer() {
        return (MaterialTextView) j;
    }

    public View getDividerRecentSymptom() {
        return b;
    }

    public View getDividerViewSymptomTitle() {
        return c;
    }

    public RecyclerView getRvRecentSymptoms() {
        return (RecyclerView) d;
    }

    public RecyclerView getRvSymptoms() {
        return (RecyclerView) e;
    }

    public MaterialTextView getTvMoreSymptomHeader() {
        return (MaterialTextView) f;
    }

    public MaterialTextView getTvRecentSymptomHeader() {
        return (MaterialTextView) g;
    }

    public MaterialTextView getTvSymptomDate() {
        return (MaterialTextView) h;
    }
}
