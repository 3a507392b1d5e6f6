/*
 * Fills the accessibility node for a TextInputLayout's input from the layout's current state. The
 * wrapped delegate initializes the node first. This method then sets traversal order, spoken text,
 * hint, maximum length, error and label targets. Spoken text comes from the typed input first,
 * then from the hint, and finally from the placeholder alone.
 */
package textinput;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.v0_2;

import com.google.android.material.textfield.TextInputLayout;

import m0.b_2;
import n0.d_2;

public class TextInputAccessibilityDelegate extends b_2 {

    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void d(View host, d_2 info) {
        View.AccessibilityDelegate delegate = this.a;
        AccessibilityNodeInfo nodeInfo = info.a;
        // Runs first so the setters below override the base delegate's values rather than being
        // overwritten by them.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        TextInputLayout layout = this.textInputLayout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeHolderText = layout.getPlaceholderText();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean shouldShowHint = !layout.I0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean hasErrorOverflow = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintString = hasHint ? hint.toString() : "";
        StartLayout startLayout = layout.i;
        View indicatorViewRecycler = startLayout.labelView;
        // A visibility of 0 is View.VISIBLE. When the label view is shown, the node labels it and
        // is traversed after it; otherwise it is traversed after anchorView.
        if (indicatorViewRecycler.getVisibility() == 0) {
            nodeInfo.setLabelFor(indicatorViewRecycler);
            nodeInfo.setTraversalAfter(indicatorViewRecycler);
        } else {
            nodeInfo.setTraversalAfter(startLayout.anchorView);
        }
        // Example: typed text "abc" is spoken as is. With empty input, hint "Name" and placeholder
        // "eg", the node says "Name, eg" when I0 is false and "Name" when it is true.
        if (hasText) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintString)) {
            nodeInfo.setText(hintString);
            if(shouldShowHint && placeHolderText != null) {
                nodeInfo.setText(hintString + ", " + placeHolderText);
            }
        } else if (placeHolderText != null) {
            nodeInfo.setText(placeHolderText);
        }
        if (!TextUtils.isEmpty(hintString)) {
            nodeInfo.setHintText(hintString);
            // The hint counts as showing only while the input is empty.
            nodeInfo.setShowingHintText(!hasText);
        }
        int maxLength =  layout.getCounterMaxLength();
        // The maximum length is reported only when the text length equals the counter maximum
        // exactly. With a maximum of 10, ten characters report 10 and nine report -1.
        nodeInfo.setMaxTextLength(
                text == null || text.length() != maxLength ? -1 : maxLength
        );
        if (hasErrorOverflow) {
            // When both are present, the error text takes precedence over the counter overflow
            // description.
            nodeInfo.setError(!hasError ? counterOverflowDescription : error);
        }
        v0_2 indicatorLabel = layout.r.r;
        if (indicatorLabel != null) {
            nodeInfo.setLabelFor(indicatorLabel);
        }
    }
}
