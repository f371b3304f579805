/*
 * Paints a rectangle in one color, using the alpha and color filter most recently handed to it. It
 * reports an unspecified intrinsic size, and equality and hashing depend on the color alone.
 */
package ui.painter;

import kotlin.ULong;

import geometry.Size;

import graphics.Color2;
import graphics.ColorFilter;

import drawscope.DrawArcs;
import drawscope.DrawScope;

public final class ColorPainter extends Painter {
    public final long color;
    public final long intrinsicSize;
    public float alpha = 1.0f;
    public ColorFilter colorFilter;

    public ColorPainter(long color) {
        this.color = color;
        this.intrinsicSize = Size.UNSPECIFIED;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        DrawArcs.drawRect(drawScope, this.color, 0L, 0L, this.alpha, this.colorFilter, 86);
    }

    @Override
    public final long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    /**
     * Stores the alpha for the next onDraw and returns true, reporting that the painter applies it
     * itself.
     */
    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    /**
     * Alpha and color filter are ignored, so painters that differ only in them are equal; hashCode
     * likewise uses only the color.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorPainter)) {
            return false;
        }
        return Color2.colorEquals(this.color, ((ColorPainter) other).color);
    }

    @Override
    public final int hashCode() {
        return ULong.a(this.color);
    }

    @Override
    public final String toString() {
        return "ColorPainter(color=" + Color2.colorToString(this.color) + ')';
    }
}
