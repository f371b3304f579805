/*
 * Holds the chart inputs and, when invoked, renders PriceChartCanvas with them, so the whole chart
 * can be passed around as one composable content block.
 */
package app.features

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gardarel.repositories.network.search.result.PricePoint
import kotlin.ranges.IntRange

class PriceChartWrapper(
    private val chartHeight: Float,
    private val xRange: IntRange,
    private val pricePoints: List<PricePoint>,
    private val listingsAreaHeight: Float,
    private val color: Color,
    changed: Int
) {
    @Composable
    fun invoke() {
        // The arguments are passed by name, so the constructor's different parameter order has no
        // effect on which value goes where.
        PriceChartCanvas(
            chartHeight = chartHeight,
            xRange = xRange,
            pricePoints = pricePoints,
            listingsAreaHeight = listingsAreaHeight,
            color = color
        )
    }
}
