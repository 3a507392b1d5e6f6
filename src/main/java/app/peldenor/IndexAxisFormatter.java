/*
 * Chart value formatter that prints only the whole-number part of a value. kind is stored, but
 * every branch formats the same way.
 */
package app.peldenor;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IndexAxisFormatter extends ValueFormatter {

    public final int kind;

    public IndexAxisFormatter(int kind) {
         super();
         this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        var code = this.kind;
        Object text;
        switch (code) {
            case 0 -> {
                        // This truncates rather than rounds: 2.9 prints "2" and -1.7 prints "-1".
                        // NaN prints "0", and values beyond the int range print Integer.MAX_VALUE
                        // or MIN_VALUE.
                        int whole = (int) value;
                        String label = String.valueOf(whole);
                        return label;
            }
            case 1 -> {
                        int whole = (int) value;
                        text = String.valueOf(whole);
                        return (String) text;
            }

            case 2 -> {
                        int whole = (int) value;
                        text = String.valueOf(whole);
                        return (String) text;
            }

            default -> {
                        int whole = (int) value;
                        text = String.valueOf(whole);
                        return (String) text;
            }
        }
    }}
