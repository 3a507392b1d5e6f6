package com.github.mikephil.charting.data;

/** Stands in for MPAndroidChart's LineData (not served here): the line data sets of a chart. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
