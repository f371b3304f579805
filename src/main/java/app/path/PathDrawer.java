/*
 * Takes two points, a PercentMagnitude and a Path to draw into.
 */
package app.path;

import android.graphics.Path;

public interface PathDrawer {
    void draw(float x1, float y1, float x2, float y2, Magnitude.PercentMagnitude percentMagnitude, Path path);
}
