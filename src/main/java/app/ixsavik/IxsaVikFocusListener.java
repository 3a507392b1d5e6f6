/*
 * Runs a field validator on CreateIxsaVikActivity when one of its inputs loses focus. fieldId,
 * fixed at construction, selects the validator, and gaining focus does nothing.
 */
package app.ixsavik;

import android.view.View;

import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Focus handler shared by the input fields of CreateIxsaVikActivity; fieldId picks which
 * validator runs.
 */
public final class IxsaVikFocusListener implements View.OnFocusChangeListener {
    /**
     * Ids do not follow field order. 0 is the first field, but 1 is the fifth, 2 the eighth, 3 the
     * second, 4 the sixth, 5 the ninth, 6 the fourth, 7 the third and 8 the seventh.
     */
    public final int fieldId;
    public final CreateIxsaVikActivity activity;

    public IxsaVikFocusListener(CreateIxsaVikActivity createIxsaVikActivity, int fieldId) {
        this.fieldId = fieldId;
        this.activity = createIxsaVikActivity;
    }

    // Validates the field once it loses focus.
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Example: fieldId 3 losing focus calls validateSecondField, while the same id gaining
        // focus returns without validating.
        switch (this.fieldId) {
            case 0:
                // The null check runs on every focus change, gains included, and throws if the
                // listener was built with a null activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateFirstField();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateFifthField();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateEighthField();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateSecondField();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateSixthField();
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateNinthField();
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateFourthField();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateThirdField();
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateSeventhField();
                    return;
                }
                return;
            // Every id outside 0 to 8, not only 9, ends up validating the tenth field.
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!hasFocus) {
                    this.activity.validateTenthField();
                    return;
                }
                return;
        }
    }
}
