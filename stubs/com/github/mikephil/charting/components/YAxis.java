package com.github.mikephil.charting.components;

/** Stands in for MPAndroidChart's YAxis (not served here): a chart's vertical axis. */
public class YAxis extends AxisBase {
}
