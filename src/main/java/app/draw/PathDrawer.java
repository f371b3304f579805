/*
 * A callback that draws a Path with a Paint, given a DelegatingMeasure and four float values.
 */
package app.draw;

import android.graphics.Paint;
import android.graphics.Path;

import app.search.measure.DelegatingMeasure;

public interface PathDrawer
{
    void draw(final DelegatingMeasure p0, final Paint p1, final Path p2, final float p3, final float p4, final float p5, final float p6);
}
