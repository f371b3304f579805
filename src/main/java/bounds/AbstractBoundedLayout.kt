/*
 * Holds the shared layout state for a bounded element: a mutable bounds rectangle, a list of
 * occupied rectangles, and optional size specs that a measure context turns into pixels. Callers
 * set bounds and rects first, then read the resolved sizes or test whether a candidate rectangle
 * is free of the stored rects.
 */
package bounds

import android.graphics.RectF
import app.oblanex.SignedFloatFormatter
import app.chart.axis.AxisInsets
import app.draw.SizeSpec
import app.search.measure.DelegatingMeasure
import positioning.Positioner
import measure.MeasureContext
import measure.MutableMeasureContext
import geometry.RectHelper
import text.layout.RotatedTextRenderer

internal abstract class AbstractBoundedLayout<Position : DeclineViewModel> : ColorSpaces<Position> {
    /**
     * Rectangles that hitTestRects checks against; setRects replaces the whole list rather than
     * appending to it.
     */
    val rects: ArrayList<RectF> = ArrayList()

    /**
     * getBounds returns this same instance, so setBounds writes into the object callers already
     * hold instead of creating a new one.
     */
    private val bounds = RectF()

    var labelRenderer: RotatedTextRenderer? = null
    var widthSpec: SizeSpec? = null
    var heightSpec: SizeSpec? = null
    var paddingSpec: SizeSpec? = null
    var defaultHeight: Float = 0f
    var labelRotation: Float = 0f
    var titleRenderer: RotatedTextRenderer? = null
    var title: CharSequence? = null
    var sizeConstraint: SizeConstraint = SizeConstraint.RangeConstraint()
    var positioner: Positioner<Position> = SignedFloatFormatter()

    override fun getBounds(): RectF = bounds

    override fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        RectHelper.set(getBounds(), left, top, right, bottom)
    }

    override fun setRects(vararg newRects: RectF) {
        rects.clear()
        rects.addAll(newRects.toList())
    }

    /**
     * Leaves outInsets unchanged, so this layout adds no space to the axis insets unless a
     * subclass overrides it.
     */
    override fun updateInsets(
        context: MutableMeasureContext,
        height: Float,
        outInsets: AxisInsets,
    ) {
        // no-op
    }

    /**
     * A missing width spec is converted as 0f, so the result is whatever the context maps zero to;
     * resolveHeight follows the same rule.
     */
    fun resolveWidth(context: MeasureContext): Float = context.toPixels(
        widthSpec?.value ?: 0f
    )

    fun resolvePadding(context: DelegatingMeasure): Float = context.convertValue(
        paddingSpec?.value ?: 0f
    )

    // The default height only counts once a height spec is set
    fun resolveDefaultHeight(context: MeasureContext): Float =
        if (heightSpec != null) context.toPixels(defaultHeight) else 0f

    fun resolveHeight(context: MeasureContext): Float = context.toPixels(
        heightSpec?.value ?: 0f
    )

    /**
     * Returns true only when the candidate touches none of the stored rects, and an empty list
     * gives true. For example, with a stored rect (0, 0, 10, 10), the query (5, 5, 15, 15)
     * intersects it and yields false, while (20, 20, 30, 30) yields true.
     */
    fun hitTestRects(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ): Boolean = rects.none { rect ->
        rect.contains(left, top, right, bottom) || rect.intersects(left, top, right, bottom)
    }

    sealed class SizeConstraint {
        class NoConstraint : SizeConstraint()
        class WrapConstraint : SizeConstraint()
        class MatchConstraint : SizeConstraint()
        /**
         * The defaults span 0 to Float.MAX_VALUE, and sizeConstraint starts with this unbounded
         * range.
         */
        class RangeConstraint(val min: Float = 0f, val max: Float = Float.MAX_VALUE) : SizeConstraint()
    }
}
