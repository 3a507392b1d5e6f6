/*
 * Looks up the symptom summary screen's date text and delete button by id under the given root
 * view, once, when constructed.
 */
package app.binding;

import android.view.View;

import com.incyte.voicesofmpn.R;

/** Views of the symptom summary screen. */
public final class SymptomSummaryBinding {
    public final View root;
    public final android.widget.TextView tvSymptomDate;
    public final View btnDeleteSymptom;

    public SymptomSummaryBinding(View root) {
        this.root = root;
        // findViewById returns null when no view under root has this id.
        this.tvSymptomDate = root.findViewById(R.id.tvSymptomDate);
        this.btnDeleteSymptom = root.findViewById(R.id.btnDeleteSymptom);
    }
}
