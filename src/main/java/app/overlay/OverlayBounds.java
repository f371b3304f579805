/*
 * Exposes a RectF of bounds and accepts four nullable edge values to set.
 */
package app.overlay;

import android.graphics.RectF;

public interface OverlayBounds {
    RectF getBounds();

    void setEdges(Float f, Float f2, Float f3, Float f4);
}
