/*
 * Holds the mobile-number dialog's views as final fields, each passed by the caller to the
 * constructor and stored unchanged. The fields are the app bar and toolbar, the phone number field
 * and its layout, the agree checkbox with the terms button, three texts for agreement, hint and
 * save, and one plain view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Views of the mobile-number dialog. */
public final class MobileNumberDialogBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayoutMobileNumber;
    public final MaterialButton btnTermsAndConditions;
    public final MaterialCheckBox cbAgree;
    public final TextInputEditText etMobilePhoneNumber;
    public final TextInputLayout tilMobilePhoneNumber;
    public final MaterialToolbar toolbarMobileNumber;
    public final MaterialTextView tvPhoneNumberAgreement;
    public final MaterialTextView tvPhoneNumberHint;
    public final MaterialTextView tvSaveMobileNumber;
    /**
     * Typed only as View, so whatever widget the caller passes fits here, and any subtype method
     * needs a cast.
     */
    public final View view;

    /**
     * The eleven view arguments map to the fields of the same name. Three MaterialTextViews come
     * in a row, so their order at the call site decides which text ends up as agreement, hint or
     * save.
     */
    public MobileNumberDialogBinding(ConstraintLayout root, AppBarLayout appBarLayoutMobileNumber,
            MaterialButton btnTermsAndConditions, MaterialCheckBox cbAgree, TextInputEditText etMobilePhoneNumber,
            TextInputLayout tilMobilePhoneNumber, MaterialToolbar toolbarMobileNumber,
            MaterialTextView tvPhoneNumberAgreement, MaterialTextView tvPhoneNumberHint,
            MaterialTextView tvSaveMobileNumber, View view, int kind) {
        this.root = root;
        this.appBarLayoutMobileNumber = appBarLayoutMobileNumber;
        this.btnTermsAndConditions = btnTermsAndConditions;
        this.cbAgree = cbAgree;
        this.etMobilePhoneNumber = etMobilePhoneNumber;
        this.tilMobilePhoneNumber = tilMobilePhoneNumber;
        this.toolbarMobileNumber = toolbarMobileNumber;
        this.tvPhoneNumberAgreement = tvPhoneNumberAgreement;
        this.tvPhoneNumberHint = tvPhoneNumberHint;
        this.tvSaveMobileNumber = tvSaveMobileNumber;
        this.view = view;
    }
}
