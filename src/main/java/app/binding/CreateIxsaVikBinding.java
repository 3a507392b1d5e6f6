/*
 * Finds the blood count form's views by id under one root and keeps them in final fields: a
 * text-typed edit control, an error container with its message text, five input layouts with four
 * unit suffixes, a date field, a help title and three action views. All lookups run once, in the
 * constructor, so the fields reflect the layout as it stood when the binding was built.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

/** Views of the blood count form. */
public final class CreateIxsaVikBinding {
    public final View root;
    public final android.widget.TextView editTextButton;
    public final View errorView;
    public final android.widget.TextView errorText;
    /** The four values of a count (or of its targets), in the order hemoglobin, hematocrit, WBC, platelets. */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final TextInputLayout fourthInputLayout;
    /**
     * A fifth input layout beside the four of a count; none of the four suffix fields belongs to
     * it.
     */
    public final TextInputLayout extraInputLayout;
    /** The units shown after the four values. */
    public final MaterialTextView suffixFirst;
    public final MaterialTextView suffixSecond;
    public final MaterialTextView suffixThird;
    public final MaterialTextView suffixFourth;
    /** The date of the count. */
    public final TextInputEditText etDate;
    public final android.widget.TextView helpTitle;
    /**
     * The three action views are typed only as View, so the lookup accepts any widget under these
     * ids, and callers get no button-specific methods without a cast.
     */
    public final View backButton;
    public final View saveButton;
    public final View deleteButton;

    /**
     * Any id missing from the root's layout leaves its field null, and a view whose type differs
     * from the field's throws ClassCastException during construction.
     */
    public CreateIxsaVikBinding(View root) {
        this.root = root;
        this.editTextButton = root.findViewById(R.id.editTextButton);
        this.errorView = root.findViewById(R.id.errorView);
        this.errorText = root.findViewById(R.id.errorText);
        this.firstInputLayout = root.findViewById(R.id.firstInputLayout);
        this.secondInputLayout = root.findViewById(R.id.secondInputLayout);
        this.thirdInputLayout = root.findViewById(R.id.thirdInputLayout);
        this.fourthInputLayout = root.findViewById(R.id.fourthInputLayout);
        this.extraInputLayout = root.findViewById(R.id.extraInputLayout);
        this.suffixFirst = root.findViewById(R.id.suffixFirst);
        this.suffixSecond = root.findViewById(R.id.suffixSecond);
        this.suffixThird = root.findViewById(R.id.suffixThird);
        this.suffixFourth = root.findViewById(R.id.suffixFourth);
        this.etDate = root.findViewById(R.id.etDate);
        this.helpTitle = root.findViewById(R.id.helpTitle);
        this.backButton = root.findViewById(R.id.backButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
    }
}
