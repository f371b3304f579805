/*
 * Read-only view of four edge measurements as floats: top, left, right and bottom.
 */
package app.overlay;

public interface EdgeDimensions {
    float bottom();

    float left();

    float right();

    float top();
}
