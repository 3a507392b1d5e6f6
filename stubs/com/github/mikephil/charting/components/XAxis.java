package com.github.mikephil.charting.components;

/** Stands in for MPAndroidChart's XAxis (not served here): a chart's horizontal axis. */
public class XAxis extends AxisBase {
}
