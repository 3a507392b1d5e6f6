/*
 * Reacts to text edits in two modes chosen by kind. Kinds 0 to 4 serve form fields of
 * CreateIxsaVikActivity: after each change they clear that field's error and mark the activity
 * changed, plus target-changed when a target is loaded in target mode. Kind 5 reformats one edit
 * field as grouped digits: it strips non-digits, keeps ten, inserts dashes, and remembers the
 * previous text so a deleted dash can be recognised. Only afterTextChanged does real work; the
 * other two callbacks just check their argument.
 */
package app.ixsavik;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;

import java.util.regex.Pattern;

import app.binding.CreateIxsaVikBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class IxsaVikTextWatcher implements TextWatcher {
    /**
     * Values 0 to 3 pick one of four form fields and 4 picks the extra field. Any value outside 0
     * to 4 takes the formatter branch, and the one-argument constructor sets 5.
     */
    public final int kind;
    /**
     * Holds a CreateIxsaVikBinding for kinds 0 to 4, or the watched EditText for the formatter.
     * Each branch casts it back accordingly.
     */
    public final Object source;
    /**
     * For kinds 0 to 4 this is the activity. For the formatter it starts null and then holds the
     * previous text as a String, so every cast depends on kind.
     */
    public Object activity;

    public IxsaVikTextWatcher(CreateIxsaVikBinding createIxsaVikBinding, CreateIxsaVikActivity createIxsaVikActivity, int kind) {
        this.kind = kind;
        this.source = createIxsaVikBinding;
        this.activity = createIxsaVikActivity;
    }

    /**
     * The formatter rewrites this field through source, not through the Editable it is handed, so
     * it expects to watch the same field it was built with.
     */
    public IxsaVikTextWatcher(TextInputEditText editText) {
        this.kind = 5;
        this.source = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                CreateIxsaVikBinding createIxsaVikBinding = (CreateIxsaVikBinding) this.source;
                // Typing clears the field's error state and shows its suffix view.
                createIxsaVikBinding.firstInputLayout.setError(null);
                createIxsaVikBinding.firstInputLayout.setErrorEnabled(false);
                MaterialTextView materialTextView = createIxsaVikBinding.suffixFirst;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "suffixFirst");
                ViewUtils.showView(materialTextView);
                CreateIxsaVikActivity.onValueChanged((CreateIxsaVikActivity) this.activity);
                CreateIxsaVikActivity createIxsaVikActivity = (CreateIxsaVikActivity) this.activity;
                // isUnchanged drops to false on the first edit and is never set back here.
                // hasTargetChanges is raised only while both isTargetMode and isTargetLoaded are
                // true, so edits made before the target is loaded do not count.
                createIxsaVikActivity.isUnchanged = false;
                if (createIxsaVikActivity.isTargetMode && createIxsaVikActivity.isTargetLoaded) {
                    createIxsaVikActivity.hasTargetChanges = true;
                    return;
                }
                return;
            case 1:
                CreateIxsaVikBinding createIxsaVikBinding2 = (CreateIxsaVikBinding) this.source;
                createIxsaVikBinding2.secondInputLayout.setError(null);
                createIxsaVikBinding2.secondInputLayout.setErrorEnabled(false);
                MaterialTextView materialTextView2 = createIxsaVikBinding2.suffixSecond;
                Intrinsics.checkNotNullExpressionValue(materialTextView2, "suffixSecond");
                ViewUtils.showView(materialTextView2);
                CreateIxsaVikActivity.onValueChanged((CreateIxsaVikActivity) this.activity);
                CreateIxsaVikActivity createIxsaVikActivity2 = (CreateIxsaVikActivity) this.activity;
                createIxsaVikActivity2.isUnchanged = false;
                if (createIxsaVikActivity2.isTargetMode && createIxsaVikActivity2.isTargetLoaded) {
                    createIxsaVikActivity2.hasTargetChanges = true;
                    return;
                }
                return;
            case 2:
                CreateIxsaVikBinding createIxsaVikBinding3 = (CreateIxsaVikBinding) this.source;
                createIxsaVikBinding3.thirdInputLayout.setError(null);
                createIxsaVikBinding3.thirdInputLayout.setErrorEnabled(false);
                MaterialTextView materialTextView3 = createIxsaVikBinding3.suffixThird;
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "suffixThird");
                ViewUtils.showView(materialTextView3);
                CreateIxsaVikActivity.onValueChanged((CreateIxsaVikActivity) this.activity);
                CreateIxsaVikActivity createIxsaVikActivity3 = (CreateIxsaVikActivity) this.activity;
                createIxsaVikActivity3.isUnchanged = false;
                if (createIxsaVikActivity3.isTargetMode && createIxsaVikActivity3.isTargetLoaded) {
                    createIxsaVikActivity3.hasTargetChanges = true;
                    return;
                }
                return;
            case 3:
                CreateIxsaVikBinding createIxsaVikBinding4 = (CreateIxsaVikBinding) this.source;
                createIxsaVikBinding4.fourthInputLayout.setError(null);
                createIxsaVikBinding4.fourthInputLayout.setErrorEnabled(false);
                MaterialTextView materialTextView4 = createIxsaVikBinding4.suffixFourth;
                Intrinsics.checkNotNullExpressionValue(materialTextView4, "suffixFourth");
                ViewUtils.showView(materialTextView4);
                CreateIxsaVikActivity.onValueChanged((CreateIxsaVikActivity) this.activity);
                CreateIxsaVikActivity createIxsaVikActivity4 = (CreateIxsaVikActivity) this.activity;
                createIxsaVikActivity4.isUnchanged = false;
                if (createIxsaVikActivity4.isTargetMode && createIxsaVikActivity4.isTargetLoaded) {
                    createIxsaVikActivity4.hasTargetChanges = true;
                    return;
                }
                return;
            // The extra field differs: only its error is cleared, and errorEnabled, the suffix and
            // hasTargetChanges are left untouched.
            case 4:
                ((CreateIxsaVikBinding) this.source).extraInputLayout.setError(null);
                CreateIxsaVikActivity.onValueChanged((CreateIxsaVikActivity) this.activity);
                ((CreateIxsaVikActivity) this.activity).isUnchanged = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                // For the formatter, this holds the text seen on the previous call.
                Object obj = this.activity;
                // Deleting right after an inserted dash also removes the character before it.
                if (obj != null && ((String) obj).endsWith("-") && editable.length() > 0 && !editable.toString().endsWith("-") && editable.toString().length() < ((String) this.activity).length()) {
                    // Example: deleting the dash turns "123-" into "123". The previous text ends
                    // with a dash and the new one is shorter, so "12" is written back. setText
                    // runs this watcher again; on that pass the previous text "123" fails the dash
                    // test and "12" formats to itself, so the nesting stops.
                    this.activity = editable.toString();
                    String substring = editable.toString().substring(0, editable.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    EditText editText = (EditText) this.source;
                    editText.setText(substring);
                    int length = editText.length();
                    Selection.setSelection(editText.getText(), length);
                    return;
                }
                // Recorded before any rewrite, so the nested call caused by setText compares
                // against this text.
                this.activity = editable.toString();
                // Keeps up to ten digits and formats them as 000-000-0000.
                String text = editable.toString();
                Intrinsics.checkNotNullParameter(text, "text");
                Pattern compile = Pattern.compile("[^\\d]");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                text = compile.matcher(text).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(text, "nativePattern.matcher(in…).replaceAll(replacement)");
                int length2 = text.length();
                // length2 counts all digits before the cut to ten, and it is what decides where
                // dashes go.
                String substring3 = text.substring(0, Math.min(length2, 10));
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Example: 5551234567 becomes 555123-4567 here and then 555-123-4567. A dash is
                // added as soon as a group fills, so "123" shows as "123-" and "123456" as
                // "123-456-". That trailing dash is why deleting it needs the special case above.
                if (length2 >= 6) {
                    String substring4 = substring3.substring(0, 6);
                    Intrinsics.checkNotNullExpressionValue(substring4, "this as java.lang.String…ing(startIndex, endIndex)");
                    String substring5 = substring3.substring(6, substring3.length());
                    Intrinsics.checkNotNullExpressionValue(substring5, "this as java.lang.String…ing(startIndex, endIndex)");
                    substring3 = substring4 + "-" + substring5;
                }
                String str = substring3;
                if (length2 >= 3) {
                    String leading = substring3.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(leading, "this as java.lang.String…ing(startIndex, endIndex)");
                    String substring6 = substring3.substring(3, substring3.length());
                    Intrinsics.checkNotNullExpressionValue(substring6, "this as java.lang.String…ing(startIndex, endIndex)");
                    str = leading + "-" + substring6;
                }
                // Writing only when the text differs ends the loop. setText fires this watcher
                // again, and that second pass finds the text already formatted.
                if (!Intrinsics.areEqual(str, editable.toString())) {
                    EditText editText2 = (EditText) this.source;
                    editText2.setText(str);
                    int length3 = editText2.length();
                    Selection.setSelection(editText2.getText(), length3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // For kinds 0 to 4 these callbacks do nothing, and for the formatter they only null-check
        // the argument.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }
}
