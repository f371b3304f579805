package app.search.measure

import android.graphics.Canvas
import android.graphics.RectF
import dimensions.AxisDimensions
import measure.MeasureContext
import measure.MutableMeasureContext
import scaling.ScaleUpMode

/**
 * This MeasureContext delegates to another MeasureContext and adds the canvas, the bounds
 * and a scale fitted to the width of the content.
 */
class DelegatingMeasure(
    scrollOffset: Float,
    scaleIndex: Int,
    val canvas: Canvas,
    val bounds: RectF,
    axis: AxisDimensions,
    axisMode: ScaleUpMode,
    delegate: MutableMeasureContext,
) : MeasureContext by delegate {

    val scaleIndex: Long = scaleIndex.toLong()

    val scrollOffset: Float = scrollOffset

    val scale: Float

    val scaledAxis: AxisDimensions

    /**
     * Example: bounds 300 wide and content 600 wide give scale 0.5; content 200 wide with a
     * scale-up mode gives 1.5.
     */
    init {
        val fullWidth = axis.width(delegate.config.valuesFor(null).span())
        val smallWidth = fullWidth < bounds.width()
        // Content narrower than the bounds keeps the delegate scale only when the mode is None.
        val lockScale = smallWidth && axisMode == ScaleUpMode.None
        // Right-to-left content at least as wide as the bounds also keeps the delegate scale.
        val scrolledSmallWidth = delegate.isRtl && fullWidth >= bounds.width()
        // Keep the delegate's scale in these cases, otherwise fit the content into the bounds
        scale = if (lockScale || scrolledSmallWidth) {
            delegate.chartScale
        } else {
            (bounds.width() / fullWidth)
        }
        scaledAxis = axis.scale(scale)
    }
}
