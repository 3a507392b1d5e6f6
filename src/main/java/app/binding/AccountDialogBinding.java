package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a layout with a root and fifteen children in layout order; the account dialog keeps its
 * menu icons, toolbar and row texts in them. The symptom card row (cell_all_symptom) keeps its
 * see-more button, donut, severity labels, dates, counts, name and dividers in the same places and
 * reads them by the second set of names; the all-symptoms screen keeps its symptom filter button
 * first.
 */
public final class AccountDialogBinding {
    public final ConstraintLayout root;
    public final View privacyIcon;
    public final View appBarLayout;
    public final View contactIcon;
    public final View faqIcon;
    public final View legalIcon;
    public final View logOutIcon;
    public final View profileIcon;
    public final View toolbar;
    public final View tvAbout;
    public final View tvContact;
    public final View tvFaqs;
    public final View tvLegalNotices;
    public final View tvLogOut;
    public final View tvPrivacyPolicy;
    public final View tvProfile;
    public final ConstraintLayout rootView;
    public final View btnSeeMore;
    public final View donutViewSymptom;
    public final View firstSeverity;
    public final View secondSeverity;
    public final View thirdSeverity;
    public final View tvFirstSymptomDate;
    public final View tvOccurrencesCount;
    public final View tvOccurrencesLabel;
    public final View tvSecondSymptomDate;
    public final View tvSymptomName;
    public final View tvThirdSymptomDate;
    public final View view7;
    public final View viewMildDivider;
    public final View viewModerateDivider;
    public final View viewSeeMoreDivider;

    public AccountDialogBinding(ConstraintLayout root, View privacyIcon, View appBarLayout, View contactIcon, View faqIcon,
            View legalIcon, View logOutIcon, View profileIcon, View toolbar, View tvAbout, View tvContact, View tvFaqs,
            View tvLegalNotices, View tvLogOut, View tvPrivacyPolicy, View tvProfile) {
        this.root = root;
        this.privacyIcon = privacyIcon;
        this.appBarLayout = appBarLayout;
        this.contactIcon = contactIcon;
        this.faqIcon = faqIcon;
        this.legalIcon = legalIcon;
        this.logOutIcon = logOutIcon;
        this.profileIcon = profileIcon;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvContact = tvContact;
        this.tvFaqs = tvFaqs;
        this.tvLegalNotices = tvLegalNotices;
        this.tvLogOut = tvLogOut;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvProfile = tvProfile;
        this.rootView = root;
        this.btnSeeMore = privacyIcon;
        this.donutViewSymptom = appBarLayout;
        this.firstSeverity = contactIcon;
        this.secondSeverity = faqIcon;
        this.thirdSeverity = legalIcon;
        this.tvFirstSymptomDate = logOutIcon;
        this.tvOccurrencesCount = profileIcon;
        this.tvOccurrencesLabel = toolbar;
        this.tvSecondSymptomDate = tvAbout;
        this.tvSymptomName = tvContact;
        this.tvThirdSymptomDate = tvFaqs;
        this.view7 = tvLegalNotices;
        this.viewMildDivider = tvLogOut;
        this.viewModerateDivider = tvPrivacyPolicy;
        this.viewSeeMoreDivider = tvProfile;
    }
}
