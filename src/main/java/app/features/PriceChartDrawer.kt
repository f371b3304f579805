/*
 * Draws a filled area chart of listing counts against price. Prices are scaled into the horizontal
 * span chartHeight and counts into listingsAreaHeight. The points become a chain of cubic
 * segments, and the region below that curve is filled down to the bottom of the draw area.
 */
package app.features

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import com.gardarel.repositories.network.search.result.PricePoint
import kotlin.ranges.IntRange

class PriceChartDrawer(
    private val chartHeight: Float,
    private val listingsAreaHeight: Float,
    private val color: Color,
    private val pricePoints: List<PricePoint>,
    private val xRange: IntRange
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Only xRange.last is used, so x starts at price 0. For example, chartHeight 300 and last
        // 1000 give a scale of 0.3, which places price 500 at x 150.
        val xScale = chartHeight / xRange.last
        val localMaxListings = pricePoints.maxOfOrNull { it.numberOfListings }
        // When the list is empty the scale falls back to 1, but the first() calls below still need
        // at least one point. For example, an area of 100 and a maximum of 50 give a scale of 2,
        // so 25 listings are drawn 50 above the bottom.
        val yScale = listingsAreaHeight / (localMaxListings?.toFloat() ?: listingsAreaHeight)
        val curvePointList = pricePoints.map { pricePoint ->
            Offset(
                x = pricePoint.price * xScale,
                y = drawScope.size.height - (pricePoint.numberOfListings * yScale)
            )
        }
        val mutableStackPeek = Path()
        with(mutableStackPeek) {
            // The curve starts at the first point, so the first cubic in the loop is a zero-length
            // segment.
            moveTo(curvePointList.first().x, curvePointList.first().y)
        }
        // Smooth curve: both control points sit halfway between neighbouring points on the x axis
        var last = curvePointList.first()
        // Points are joined in list order and never sorted, so prices must ascend or the curve
        // folds back on itself. Because the control points reuse each end's y, y stays between
        // neighbouring values.
        curvePointList.forEach { point ->
            val pushHalf = (last.x + point.x) / 2
            val topHalfMidPoint = Offset(
                x = (last.x + point.x) / 2,
                y = last.y
            )
            val bottomHalfMidPoint = Offset(
                x = pushHalf,
                y = point.y
            )
            mutableStackPeek.cubicTo(
                x1 = topHalfMidPoint.x,
                y1 = topHalfMidPoint.y,
                x2 = bottomHalfMidPoint.x,
                y2 = bottomHalfMidPoint.y,
                x3 = point.x,
                y3 = point.y,
            )
            last = point
        }

        val pathFill = Path()
        pathFill.addPath(mutableStackPeek)

        with(pathFill) {
            // The fill runs to the right edge at chartHeight, not at the last point. Fill style
            // closes the path back to the curve's start, so the region under the curve is filled.
            lineTo(chartHeight, drawScope.size.height)
            lineTo(0f, drawScope.size.height)
        }

        drawScope.drawPath(path = pathFill, color = color, style = Fill)
    }
}
