/*
 * Selects whether DonutLine traces its arc through increasing or decreasing angles.
 */
package app.donutchart;

public enum Direction {
    CLOCKWISE,
    ANTICLOCKWISE
}
