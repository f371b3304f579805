/*
 * Read access to a point's x and y, plus a copy operation that replaces y and returns a
 * FloatEntry.
 */
package app.chart;

public interface FloatPoint {
    FloatEntry withY(float y);

    float getX();

    float getY();
}
