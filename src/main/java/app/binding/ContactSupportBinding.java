package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a layout with a root and three children in layout order; the contact-support sheet
 * keeps its contact icon, title and support address in them.
 */
public final class ContactSupportBinding {
    public final ConstraintLayout root;
    public final View faqIcon;
    public final View contactTitle;
    public final View supportEmail;

    public ContactSupportBinding(ConstraintLayout root, View faqIcon, View contactTitle, View supportEmail, int kind) {
        this.root = root;
        this.faqIcon = faqIcon;
        this.contactTitle = contactTitle;
        this.supportEmail = supportEmail;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
