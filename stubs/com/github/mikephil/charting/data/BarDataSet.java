package com.github.mikephil.charting.data;

import java.util.List;

/** Stands in for MPAndroidChart's BarDataSet (not served here): the bars of a bar chart. */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
