/*
 * Chart value formatter that turns a one-based chart position into a label taken from a list, with
 * kind choosing how. Kinds 2 and 5 read plain strings from the list. Kinds 0, 1, 3 and 4 read
 * XAxisLabelModel entries and upper-case their labelValue, and any failure gives an empty string.
 * Every other kind falls back to the number's own text. getAxisLabel handles kinds 2 and 5 itself
 * and passes every other kind to getFormattedValue, so the two methods share one kind and one
 * list.
 */
package app.peldenor;

import kotlin.jvm.internal.Intrinsics;
import com.zalrarix.incyte.models.XAxisLabelModel;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;


import java.util.List;
import java.util.Locale;

public final class AxisLabelFormatter extends ValueFormatter {

    /**
     * Selects the branch in both methods and is fixed at construction.
     */
    public final int kind;
    /**
     * Untyped list whose element type must match kind: String for kinds 2 and 5, XAxisLabelModel
     * for kinds 0, 1, 3 and 4.
     */
    public final List labels;

    public AxisLabelFormatter(List labels, int kind) {
        super();
        this.kind = kind;
        this.labels = labels;
    }

    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        var code = this.kind;
        var labels = this.labels;
        switch (code) {
            case 2, 5 -> {
                // Positions are one-based, so value 1.0 reads element 0, and 2.7 truncates to 2
                // and reads element 1. Nothing is caught here, so a value outside the list's range
                // or a non-String element throws out of this call.
                int index = (int) value - 1;
                String label = (String) (labels.get(index));
                return label;
            }
        }
        // All other kinds use getFormattedValue.
        return this.getFormattedValue(value);
    }

    @Override
    public final String getFormattedValue(float value) {
        var code = this.kind;
        var labels = this.labels;
        switch (code) {
            case 0 -> {
                // This uses the same one-based mapping as getAxisLabel, so value 3.0 gives index
                // 2. The cast truncates toward zero, so 0.5 gives 0 and then index -1, which the
                // catch below turns into an empty label.
                int index = (int) value;
                --index;

                // Any failure here becomes an empty label: an index out of range, an element that
                // is not an XAxisLabelModel, or a null labelValue.
                try {
                    XAxisLabelModel label = (XAxisLabelModel) (labels.get(index));
                    String text = label.labelValue;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // Upper-casing follows the device's default locale, so the same label can come
                    // out differently on devices with different locales.
                    text = text.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).toUpperCase(locale)");
                    return text;
                } catch (Exception e) {
                    return "";
                }
            }
            case 1 -> {
                int index = (int) value;
                --index;

                try {
                    XAxisLabelModel label = (XAxisLabelModel) (labels.get(index));
                    String text = label.labelValue;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    text = text.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(text,
                            "this as java.lang.String).toUpperCase(locale)");
                    return text;
                } catch (Exception e) {
                    return "";
                }
            }

            case 3 -> {
                int index = (int) value;
                --index;

                try {
                    XAxisLabelModel label = (XAxisLabelModel) (labels.get(index));
                    String text = label.labelValue;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    text = text.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).toUpperCase(locale)");
                    return text;
                } catch (Exception e) {
                    return "";
                }
            }
            case 4 -> {
                int index = (int) value;
                --index;

                try {
                    XAxisLabelModel label = (XAxisLabelModel) (labels.get(index));
                    String text = label.labelValue;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    text = text.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).toUpperCase(locale)");
                    return text;
                } catch (Exception e) {
                    return "";
                }
            }
        }

        // Kinds other than 0, 1, 3 and 4 print the raw float, so 3 becomes "3.0". This includes
        // kinds 2 and 5 when getFormattedValue is called directly.
        return String.valueOf(value);
    }
}
