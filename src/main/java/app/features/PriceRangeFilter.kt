/*
 * Builds the price filter's composable UI: a titled range slider, optionally stacked under a
 * histogram of listing counts per price. FilterPanel places PriceFilterContent below a divider,
 * which picks the plain slider or the histogram panel from filter.showPriceBar. The selection
 * lives in PriceFilterData: sliders read currentMinSelection and currentMaxSelection and report
 * drags through onSelectionUpdated. The histogram draws a curve through the price points, then
 * lays half-transparent surface-coloured strips over the prices outside the selection.
 */
package app.features

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.filter.PriceFilterBuilder.PriceFilterData
import app.ui.theme.Typography
import app.ui.theme.chartColor
import app.ui.theme.dividerColor
import app.ui.theme.sliderColor
import app.ui.theme.subtitleColor
import app.ui.theme.titleColor
import app.ui.util.dpToPx
import com.gardarel.js.R
import com.gardarel.repositories.network.search.result.PricePoint

/**
 * Top-level list of price points in ascending price order from 0 to 500, where the first entry has
 * zero listings; the panels below draw filter.pricePoints instead.
 */
val pricePoints = listOf(
    PricePoint(0f, 0),
    PricePoint(12.5f, 45),
    PricePoint(37.5f, 15),
    PricePoint(62.5f, 116),
    PricePoint(87.5f, 57),
    PricePoint(112.5f, 37),
    PricePoint(137.5f, 22),
    PricePoint(162.5f, 23),
    PricePoint(187.5f, 3),
    PricePoint(212.5f, 7),
    PricePoint(237.5f, 2),
    PricePoint(262.5f, 5),
    PricePoint(287.5f, 4),
    PricePoint(312.5f, 10),
    PricePoint(337.5f, 5),
    PricePoint(362.5f, 47),
    PricePoint(387.5f, 72),
    PricePoint(412.5f, 18),
    PricePoint(437.5f, 27),
    PricePoint(462.5f, 96),
    PricePoint(487.5f, 123),
    PricePoint(500f, 84)
)

@Composable
fun PriceFilterContent(filter: PriceFilterData) {
    // showPriceBar alone decides whether the histogram is shown; both branches render the same
    // title, selection text and slider.
    if (filter.showPriceBar) {
        PriceHistogramPanel(filter)
    } else {
        PriceRangeSlider(filter)
    }
}

@Composable
fun FilterPanel(filter: PriceFilterData) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The divider is inset by 24dp on each side, matching the padding of the content column
        // below it.
        Divider(
            modifier = Modifier.padding(horizontal = 24.dp),
            color = MaterialTheme.colors.dividerColor,
        )
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PriceFilterContent(filter)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceRangeSlider(
    filter: PriceFilterData
) {
    // Keyed on filter.sliderRange, so the Float copy is rebuilt only when the IntRange itself
    // changes, not on every drag.
    val sliderRange = remember(filter.sliderRange) {
        filter.sliderRange.first.toFloat()..filter.sliderRange.last.toFloat()
    }

    Text(
        text = stringResource(R.string.price_range_title),
        color = MaterialTheme.colors.titleColor,
        style = Typography.titleLarge
    )

    Text(
        text = filter.currentSelectionText,
        color = MaterialTheme.colors.subtitleColor,
        style = Typography.titleMedium
    )

    // The slider's position comes from filter rather than local state, so it follows whatever
    // values filter reports after onSelectionUpdated.
    RangeSlider(
        value = filter.currentMinSelection.toFloat()..filter.currentMaxSelection.toFloat(),
        onValueChange = { range ->
            filter.onSelectionUpdated(range.start.toInt(), range.endInclusive.toInt())
        },
        valueRange = sliderRange,
        colors = SliderDefaults.colors(
            thumbColor = MaterialTheme.colors.sliderColor,
            activeTrackColor = MaterialTheme.colors.sliderColor,
        )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceHistogramPanel(
    filter: PriceFilterData
) {
    val sliderRange = remember(filter.sliderRange) {
        filter.sliderRange.first.toFloat()..filter.sliderRange.last.toFloat()
    }

    Text(
        text = stringResource(R.string.price_range_title),
        color = MaterialTheme.colors.titleColor,
        style = Typography.titleLarge
    )

    Text(
        text = filter.currentSelectionText,
        color = MaterialTheme.colors.subtitleColor,
        style = Typography.titleMedium
    )

    // Box stacks the chart and the slider in the same area, so the slider overlaps the lower part
    // of the histogram.
    Box {
        val chartHorizontalPadding = 10.dp
        val chartHeight = 85.dp
        PriceHistogram(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = chartHorizontalPadding)
                .fillMaxWidth()
                .height(chartHeight),
            pricePoints = filter.pricePoints,
            range = filter.sliderRange,
            currentMin = filter.currentMinSelection.toFloat(),
            currentMax = filter.currentMaxSelection.toFloat()
        )
        val dotSize = 22.dp
        // With an 85dp chart and a 22dp thumb the slider is pushed down 63dp, which puts the
        // thumbs near the chart's bottom edge.
        val dotOffset = chartHeight - dotSize
        RangeSlider(
            value = filter.currentMinSelection.toFloat()..filter.currentMaxSelection.toFloat(),
            onValueChange = { range ->
                filter.onSelectionUpdated(range.start.toInt(), range.endInclusive.toInt())
            },
            modifier = Modifier.padding(top = dotOffset),
            valueRange = sliderRange,
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colors.sliderColor,
                activeTrackColor = MaterialTheme.colors.sliderColor,
            )
        )
    }
}

@Composable
fun PriceHistogram(
    modifier: Modifier,
    pricePoints: List<PricePoint>?,
    range: IntRange,
    currentMin: Float,
    currentMax: Float
) {
    val chartColor = MaterialTheme.colors.chartColor
    // With no points, an empty Spacer still takes the full height, so the slider below keeps its
    // position.
    if (pricePoints == null) {
        Spacer(modifier.fillMaxHeight())
    } else {
        BoxWithConstraints(
            modifier = modifier.fillMaxWidth().fillMaxHeight()
        ) {
            // Constraints are converted to pixels because the canvas path is built in pixel
            // coordinates.
            val width: Float = dpToPx(maxWidth)
            val height: Float = dpToPx(maxHeight)

            PriceChartCanvas(
                chartWidth = width,
                xRange = range,
                pricePoints = pricePoints,
                chartHeight = height,
                color = chartColor
            )

            // Shade the part of the chart below the selected minimum
            Spacer(
                Modifier
                    .width(maxWidth / range.last * currentMin)
                    .fillMaxHeight()
                    .alpha(0.5f)
                    .background(MaterialTheme.colors.surface)
            )
            // Shade the part of the chart above the selected maximum
            Spacer(
                Modifier
                    .width((range.last.toFloat() - currentMax) * (maxWidth / range.last.toFloat()))
                    .fillMaxHeight()
                    .align(Alignment.TopEnd)
                    .alpha(0.5f)
                    .background(MaterialTheme.colors.surface)
            )
        }
    }
}

@Composable
fun PriceChartCanvas(chartWidth: Float, xRange: IntRange, pricePoints: List<PricePoint>, chartHeight: Float, color: Color) {
    Canvas(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Only xRange.last sets the horizontal scale, so x = chartWidth / last * price; with width
        // 300px and last 500 a price of 250 lands at 150px.
        val totalRange = xRange.last.toFloat()
        val canvasWidth = chartWidth
        var previousX: Float? = null
        // The curve is kept between 5% and 95% of the height: at 100px, top is 5 and bottom 95.
        val graphTopY = chartHeight * 0.05f
        val graphBottomY = chartHeight * 0.95f
        val graphRangeY = graphBottomY - graphTopY

        val path = Path()

        pricePoints.forEachIndexed { index, point ->
            val y = graphTopY + ((1 - point.numberOfListings / pricePoints.maxOf { it.numberOfListings }.toFloat()) * graphRangeY)
            val x = canvasWidth / totalRange * point.price

            // The first point only starts the path, so the loop draws one segment fewer than there
            // are points.
            if (index == 0) {
                path.moveTo(x, y)
                previousX = x
                return@forEachIndexed
            }

            val previousPriceY = previousX!! + 5

            // Both control points sit at the new point's height and 5px inside the segment, so
            // each segment turns toward the new height right away and arrives at it level.
            path.cubicTo(previousPriceY, y, x - 5, y, x, y)
            previousX = x
        }

        // Closes the shape along the canvas top edge back to the left side, so the filled area
        // lies between the curve and the top of the canvas.
        path.lineTo(size.width, 0f)
        path.lineTo(0f, 0f)
        path.lineTo(0f, graphTopY)

        drawPath(
            path = path,
            color = color,
            alpha = 0.1f
        )
    }
}
