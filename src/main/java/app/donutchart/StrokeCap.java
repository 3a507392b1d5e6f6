/*
 * Maps the chart's cap options to Android Paint.Cap values, which DonutLine applies through
 * getCap(); getIndex() gives 0 for ROUND and 1 for BUTT.
 */
package app.donutchart;

import android.graphics.Paint;

public enum StrokeCap {
    ROUND(0, Paint.Cap.ROUND),
    BUTT(1, Paint.Cap.BUTT);

    private final Paint.Cap cap;
    private final int index;

    private StrokeCap(int index, Paint.Cap cap) {
        this.index = index;
        this.cap = cap;
    }

    public final Paint.Cap getCap() {
        return this.cap;
    }

    public final int getIndex() {
        return this.index;
    }
}
