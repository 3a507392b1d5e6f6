package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stands in for MPAndroidChart's AxisBase (not served here): an axis's label count, its maximum (NaN
 * until set) and the formatter of its labels.
 */
public abstract class AxisBase {
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private float axisMaximum = Float.NaN;

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
