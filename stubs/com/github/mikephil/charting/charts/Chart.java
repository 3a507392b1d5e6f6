package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Stands in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not served by the
 * registries here): a view that holds its data and its x axis; BarLineChartBase draws them.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The library recomputes its ranges here; this stand-in has nothing to recompute. */
    public void notifyDataSetChanged() {
    }
}
