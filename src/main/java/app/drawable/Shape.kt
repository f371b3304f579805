package app.drawable

import android.graphics.RectF
import android.graphics.drawable.Drawable

internal sealed interface Shape {

    /**
     * Has no "shape".
     */
    object NoShape : Shape

    /**
     * Has an empty rect as shape.
     */
    object EmptyShape : Shape {
        val shapeArea: RectF = RectF()
    }

    /**
     * Has a [Drawable] as shape.
     */
    data class DrawableShape(
        val drawable: Drawable,
        val tint: Boolean,
        val applyAlpha: Boolean
    ) : Shape {
        /**
         * Intrinsic sizes of -1 in both directions give 1, and -1 in one direction gives 0.
         * Otherwise the ratio is height over width, so a drawable 200 wide and 100 high gives 0.5.
         */
        val aspectRatio: Float = when {
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
            drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1 -> 0f
            else -> drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
        }
    }

    /**
     * Has an alpha as shape.
     */
    class AlphaShape : Shape {
        val alpha: Float = 0.6f
    }
}
