/*
 * Measure rule that places children at rectangles returned by a provider. measure reads the
 * rectangles once per pass and measures each child that has a non-null rectangle to that
 * rectangle's floored width and height. It then places the child at the top-left corner, passed
 * through Rounding.round. The layout's own size is read from the incoming constraints, not from
 * the rectangles.
 */
package app.ui.widgets

import dimension.ConstraintValues
import dimension.ConstraintsBuilder
import dimension.Offsets
import dimension.PackedOffset
import geometry.Rectangle
import intrinsics.IntrinsicSizes
import maps.EmptyMaps
import measure.MeasurableChild
import measure.MeasureOutcome
import measure.MeasureRule
import measure.MeasuredChild
import measure.MeasuringScope
import numbers.Rounding
import kotlin.math.floor

/**
 * itemsProvider is called on every measure pass, so new rectangles take effect at the next
 * measurement.
 */
class LayoutPolicy(
    private val itemsProvider: () -> List<Rectangle?>?
) : MeasureRule {

    /**
     * All four intrinsic queries delegate to IntrinsicSizes and pass this rule as the first
     * argument.
     */
    override fun minIntrinsicWidth(
        scope: androidx.compose.ui.node.n_2,
        measurables: List<MeasurableChild>,
        size: Int,
    ): Int = IntrinsicSizes.minIntrinsicWidth(this, scope, measurables, size)

    override fun minIntrinsicHeight(
        scope: androidx.compose.ui.node.n_2,
        measurables: List<MeasurableChild>,
        size: Int,
    ): Int = IntrinsicSizes.minIntrinsicHeight(this, scope, measurables, size)

    override fun maxIntrinsicWidth(
        scope: androidx.compose.ui.node.n_2,
        measurables: List<MeasurableChild>,
        size: Int,
    ): Int = IntrinsicSizes.maxIntrinsicWidth(this, scope, measurables, size)

    override fun maxIntrinsicHeight(
        scope: androidx.compose.ui.node.n_2,
        measurables: List<MeasurableChild>,
        size: Int,
    ): Int = IntrinsicSizes.maxIntrinsicHeight(this, scope, measurables, size)

    override fun measure(
        scope: MeasuringScope,
        measurables: List<MeasurableChild>,
        constraints: Long,
    ): MeasureOutcome {
        val items = itemsProvider()
        // Each non-null rectangle measures the child at the same index to its exact size.
        val nodes = items?.mapIndexedNotNull { index, item ->
            if (item != null) {
                // Rectangles pair with children by index, so a non-null entry past the end of
                // measurables throws IndexOutOfBoundsException.
                val measurable = measurables[index]
                val left = item.left
                // Floor drops the fraction, so a rectangle from 10.4 to 30.9 gives width 20.
                val width = floor(item.right - left).toInt()
                val top = item.top
                val placeable = measurable.measure(
                    ConstraintsBuilder.create(
                        width,
                        floor(item.bottom - top).toInt(),
                        5,
                    )
                )
                // The size is floored, but the corner goes through Rounding.round, and the two
                // results are packed into one value for placement.
                val position = Offsets.pack(Rounding.round(left), Rounding.round(top))
                placeable to PackedOffset(position)
            } else {
                null
            }
        }
        return scope.layout(
            ConstraintValues.width(constraints),
            ConstraintValues.height(constraints),
            EmptyMaps.EMPTY,
        ) {
            // A null rectangle list places no children but still produces a layout sized from the
            // constraints.
            if (nodes != null) {
                for (node in nodes) {
                    val placeable = node.first
                    val offset = node.second
                    MeasuredChild.Placer.place(this, placeable, offset.value)
                }
            }
        }
    }
}
