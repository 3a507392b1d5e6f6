package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Stands in for MPAndroidChart's BarLineChartBase (not served here): a chart with a left axis that
 * draws its data plainly: bars for BarData, lines for LineData, x from 0 to the x axis's maximum
 * (else the last x + 1), y from 0 (or the lowest y) to the left axis's maximum (else the highest
 * y), and under them about the x axis's label count of labels through its value formatter.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        T data = getData();
        // With no data this stub draws nothing, whereas MPAndroidChart's Chart draws its no-data
        // text.
        if (data == null) {
            return;
        }
        float xMax = 0f, yMin = 0f, yMax = 0f;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                xMax = Math.max(xMax, entry.getX() + 1);
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        XAxis xAxis = getXAxis();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? xMax : xAxis.getAxisMaximum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? yMax : axisLeft.getAxisMaximum();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Utils.convertDpToPixel(12f));
        paint.setStrokeWidth(Utils.convertDpToPixel(2f));
        float bottom = getHeight() - 2 * paint.getTextSize();
        float xScale = getWidth() / Math.max(xMax, 1f);
        float yScale = (bottom - paint.getTextSize()) / (yMax > yMin ? yMax - yMin : 1f);
        float zero = bottom + yMin * yScale;
        // Values are never written beside the points here, though DataSet keeps their flag, size,
        // colour and formatter; the library draws them by default.
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor());
            List<? extends Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float x = entries.get(i).getX() * xScale;
                float y = zero - entries.get(i).getY() * yScale;
                if (data instanceof BarData) {
                    float half = ((BarData) data).getBarWidth() * xScale / 2;
                    canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero), paint);
                } else {
                    canvas.drawCircle(x, y, 2 * paint.getStrokeWidth(), paint);
                    if (i > 0) {
                        canvas.drawLine(entries.get(i - 1).getX() * xScale, zero - entries.get(i - 1).getY() * yScale, x, y, paint);
                    }
                }
            }
        }
        ValueFormatter formatter = xAxis.getValueFormatter();
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        int step = (int) Math.max(1, Math.ceil((xMax - 1) / xAxis.getLabelCount()));
        // Only x labels are drawn here; the library also draws y-axis labels and grid lines by
        // default.
        for (int x = 1; formatter != null && x < xMax; x += step) {
            canvas.drawText(formatter.getAxisLabel(x, xAxis), x * xScale, getHeight() - paint.getTextSize() / 2, paint);
        }
    }
}
