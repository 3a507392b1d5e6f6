/*
 * Models one ring of a donut chart: an arc path with a gap cut out of it, plus a Paint whose dash
 * effect draws only a progress fraction of that path. The path is rebuilt by buildArcPath()
 * whenever the radius, gap angle, start angle or direction changes. updatePathEffect() measures
 * the current path, so it must be called after any rebuild and after progress or dashRatio
 * changes. The fields are public and mutable, and assigning one directly rebuilds nothing; callers
 * such as the animator listener set progress and then call updatePathEffect() themselves.
 */
package app.donutchart;

import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class DonutLine {
    public int color;
    public float dashRatio;
    public Direction direction;
    public float gapAngle;
    public final String name;
    public final Paint paint;
    public Path path;
    public float progress;
    public float radius;
    public float startAngle;
    public float strokeWidth;

    public DonutLine(String name, float radius, int color, float strokeWidth, StrokeCap lineStrokeCap, float dashRatio, float progress, float gapAngle, float startAngle, Direction direction) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lineStrokeCap, "lineStrokeCap");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.name = name;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint linePaint = new Paint(1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(lineStrokeCap.getCap());
        // strokeWidth and color are still zero at this point; the real values are applied further
        // down in the constructor.
        linePaint.setStrokeWidth(this.strokeWidth);
        linePaint.setColor(this.color);
        this.paint = linePaint;
        StrokeCap defaultCap = StrokeCap.ROUND;
        this.gapAngle = 10.0f;
        this.startAngle = 270.0f;
        this.direction = Direction.CLOCKWISE;
        // Radius is still 0 here, so this first path collapses to the origin; it is rebuilt once
        // the radius is set.
        this.path = buildArcPath();
        this.radius = radius;
        this.path = buildArcPath();
        // Progress and dashRatio are still 0, so this effect draws nothing until later calls
        // replace it.
        updatePathEffect();
        this.color = color;
        this.paint.setColor(color);
        this.strokeWidth = strokeWidth;
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStrokeCap(lineStrokeCap.getCap());
        this.dashRatio = dashRatio;
        updatePathEffect();
        this.progress = progress;
        updatePathEffect();
        this.gapAngle = gapAngle;
        this.path = buildArcPath();
        updatePathEffect();
        this.startAngle = startAngle;
        this.path = buildArcPath();
        updatePathEffect();
        this.direction = direction;
        this.path = buildArcPath();
        updatePathEffect();
    }

    // Approximates the arc, leaving out the gap, with 64 line segments
    public final Path buildArcPath() {
        double startOffset;
        double endOffset;
        Path rectPath = new Path();
        // Angles are in degrees; the default of 270 puts the arc start at (0, -radius), the top in
        // Android's y-down canvas.
        double radians = Math.toRadians((double) this.startAngle);
        switch (this.direction) {
            case CLOCKWISE:
                // With gapAngle 10 and CLOCKWISE, the arc runs from 5° to 355° past startAngle,
                // and the step is about 5.47° (350° / 64); ANTICLOCKWISE runs from 355° to 5°, so
                // the step is negative.
                startOffset = Math.toRadians((double) (this.gapAngle / 2.0f)) + 0.0d;
                break;
            case ANTICLOCKWISE:
                startOffset = 6.283185307179586 - Math.toRadians((double) (this.gapAngle / 2.0f));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        switch (this.direction) {
            case CLOCKWISE:
                endOffset = 6.283185307179586 - Math.toRadians((double) (this.gapAngle / 2.0f));
                break;
            case ANTICLOCKWISE:
                endOffset = Math.toRadians((double) (this.gapAngle / 2.0f)) + 0.0d;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        double step = (endOffset - startOffset) / ((double) 64);
        double startPoint = startOffset + radians;
        // Points are relative to the ring centre at (0, 0); drawing code must translate to the
        // view centre.
        rectPath.moveTo(this.radius * ((float) Math.cos(startPoint)), this.radius * ((float) Math.sin(startPoint)));
        // Segments 1 to 64 make 65 points in all, and the last one lands exactly on endOffset.
        for (int segment = 1; segment < 65; segment++) {
            double angle = segment * step + radians + startOffset;
            rectPath.lineTo(this.radius * ((float) Math.cos(angle)), this.radius * ((float) Math.sin(angle)));
        }
        return rectPath;
    }

    public final void updatePathEffect() {
        float length = new PathMeasure(this.path, false).getLength();
        // Visible length is ceil(length × progress × dashRatio); with length 600, progress 0.5 and
        // dashRatio 1 it is 300, leaving a 300 gap.
        float ceil = (float) Math.ceil((double) length * this.progress * this.dashRatio);
        // The dash period equals the path length, and phase 0 starts the drawn part at the arc
        // start; the corner effect rounds the 64 segment joints.
        this.paint.setPathEffect(new ComposePathEffect(new CornerPathEffect(length / 64.0f), new DashPathEffect(new float[]{ceil, length - ceil}, 0.0f)));
    }
}
