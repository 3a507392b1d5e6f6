package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a layout with a root and three children in layout order; the contact-support sheet
 * keeps its contact icon, title and support address in them; an activity-goal row (kind 1) its
 * activity name, edit icon and goal frequency.
 */
public final class ContactSupportBinding {
    public final ConstraintLayout root;
    public final View faqIcon;
    public final View contactTitle;
    public final View supportEmail;
    /** An appointment row's type and date texts; null where those slots hold no text view. */
    public final TextView typeText;
    public final TextView dateTimeText;

    public ContactSupportBinding(ConstraintLayout root, View faqIcon, View contactTitle, View supportEmail, int kind) {
        this.root = root;
        this.faqIcon = faqIcon;
        this.contactTitle = contactTitle;
        this.supportEmail = supportEmail;
        this.typeText = supportEmail instanceof TextView ? (TextView) supportEmail : null;
        this.dateTimeText = contactTitle instanceof TextView ? (TextView) contactTitle : null;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public MaterialTextView getCellHeadActivityGoal() {
        return (MaterialTextView) faqIcon;
    }

    public AppCompatImageView getEditOrCreateGoal() {
        return (AppCompatImageView) contactTitle;
    }

    public MaterialTextView getFrequencyOfActivity() {
        return (MaterialTextView) supportEmail;
    }
}
