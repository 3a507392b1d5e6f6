package com.github.mikephil.charting.data;

import java.util.List;

/** Stands in for MPAndroidChart's LineDataSet (not served here): the points of one line. */
public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
