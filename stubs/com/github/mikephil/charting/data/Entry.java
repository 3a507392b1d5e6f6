package com.github.mikephil.charting.data;

/**
 * Stands in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not served by the
 * registries here): one point of a chart, its x and y.
 */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
