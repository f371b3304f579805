/*
 * Draws a stacked earnings column chart with the Vico library inside Compose. The caller passes
 * the columns, a producer that supplies the chart entries, and a callback for the selected marker
 * index. The column chart, both axes and the marker are each built once and kept with remember,
 * then given fresh values from the theme and the current chart style on every composition. The
 * chartColumns list feeds the scale overrider, the x-axis label formatter and the marker. Marker
 * visibility changes go through a listener that has haptic feedback and the selection callback.
 */
package earnings

import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalHapticFeedback
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.axis.horizontal.HorizontalAxis
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.cornered.Corner
import com.patrykandpatrick.vico.core.component.shape.cornered.CorneredShape
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.component.shape.cornered.RoundedCornerTreatment
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.throwable.UnknownAxisPositionException
import app.oblanex.guidelineShape
import app.ui.theme.chartAxisColor
import app.ui.theme.chartGuidelineColor
import app.ui.theme.chartMarkerColor
import app.ui.theme.chartPrimaryColor
import app.ui.theme.chartSecondaryColor
import app.ui.theme.chartTertiaryColor
import app.ui.theme.chartTextStyle
import app.compose3.resolveTypeface

/**
 * A fully rounded marker-cornered shape, kept at file level so that it is built only once.
 */
val chartColors = MarkerCorneredShape(Corner.FullyRounded)

/**
 * Padding of 8 at start and end and 4 at top and bottom, shared by the start-axis labels and the
 * marker label.
 */
val chartPadding = MutableDimensions(8f, 4f, 8f, 4f)

/**
 * Vertical item placer that allows at most 5 labels on the value axis; it replaces the default of
 * 100 that the start axis is built with.
 */
val axisSpacing = AxisItemPlacer.Vertical.default(5)

@Composable
fun drawEarningsChart(
    chartColumns: List<EarningGraphColumn>,
    chartEntryModelProducer: ChartEntryModelProducer,
    setSelectedMarkerIndex: (Int?) -> Unit
) {
    // Full-width column that holds the chart, which has a fixed height of 200 dp.
    Column(modifier = Modifier.fillMaxWidth()) {
        val labelTextStyle = chartTextStyle
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val hapticFeedback = LocalHapticFeedback.current
        // The typeface is resolved again only when the resolver or the text style changes, not on
        // each recomposition.
        val typefaceState = remember(fontFamilyResolver, labelTextStyle) {
            resolveTypeface(fontFamilyResolver, labelTextStyle)
        }
        // The resolved state value must be an Android Typeface; any other value makes this cast
        // throw.
        val typeface = typefaceState.value as Typeface
        // currentChartStyle is only available inside this block, so every later read of it must
        // stay in here.
        ProvideChartStyle {
            // Three colors, one for each stacked series in order: primary, secondary, tertiary.
            val segmentColors = listOf(
                LineComponent(MaterialTheme.colors.chartPrimaryColor.toArgb()),
                LineComponent(MaterialTheme.colors.chartSecondaryColor.toArgb()),
                LineComponent(MaterialTheme.colors.chartTertiaryColor.toArgb())
            )
            // Full-width layout with 8 dp of padding at the start and at the end of the content.
            val chartLayout = HorizontalLayout.FullWidth(8f, 8f)
            val chartSpec = rememberChartScrollSpec<ChartEntryModel>()
            val columnSpacing = 8f
            val columns = remember(segmentColors) {
                // Each color becomes a 16 dp wide column whose four corners have size zero, so the
                // bars have square corners.
                segmentColors.mapIndexed { _, segment ->
                    LineComponent(
                        segment.color,
                        16f,
                        CorneredShape(Corner.Absolute(0f, RoundedCornerTreatment), Corner.Absolute(0f, RoundedCornerTreatment), Corner.Absolute(0f, RoundedCornerTreatment), Corner.Absolute(0f, RoundedCornerTreatment))
                    )
                }
            }

            // Stack mode draws the series at the same x as one column, each segment on top of the
            // one before.
            val mergeMode = ColumnChart.MergeMode.Stack
            // Built from chartColumns and set as the chart's axis values overrider below, so the
            // chart range follows these columns.
            val axisValuesOverrider = PayoutScaleProvider(chartColumns)
            // Inner spacing and the data-label settings come from the active chart style, so the
            // remembered chart follows style changes.
            val innerSpacing = currentChartStyle.columnChart.innerSpacing.value
            val dataLabel = currentChartStyle.columnChart.dataLabel
            val dataLabelPosition = currentChartStyle.columnChart.dataLabelVerticalPosition
            val dataLabelFormatter = currentChartStyle.columnChart.dataLabelValueFormatter
            val dataLabelRotation = currentChartStyle.columnChart.dataLabelRotationDegrees
            // A single ColumnChart instance lives across recompositions; the assignments below put
            // the current settings on it each time.
            val columnChart = remember { ColumnChart() }
            columnChart.columns = columns
            columnChart.spacingDp = columnSpacing
            columnChart.innerSpacingDp = innerSpacing
            columnChart.mergeMode = mergeMode
            columnChart.dataLabel = dataLabel
            columnChart.dataLabelVerticalPosition = dataLabelPosition
            columnChart.dataLabelValueFormatter = dataLabelFormatter
            columnChart.dataLabelRotationDegrees = dataLabelRotation
            columnChart.axisValuesOverrider = axisValuesOverrider
            // Null leaves the column chart not bound to either vertical axis.
            columnChart.targetVerticalAxisPosition = null

            // Start-axis labels stay on one line and are cut off at the end, with a start margin
            // equal to the column spacing (8).
            val startAxisLabel = textComponent(
                MaterialTheme.colors.chartAxisColor,
                labelTextStyle.fontSize,
                null,
                TextUtils.TruncateAt.END,
                1,
                chartPadding,
                MutableDimensions(columnSpacing, 0f, 0f, 0f),
                typeface,
                Layout.Alignment.ALIGN_NORMAL
            )
            val startValueFormatter = ChartLabelFormatter()
            val guidelineColor = MaterialTheme.colors.chartGuidelineColor
            // The guideline uses the width from the chart style and has a transparent stroke, so
            // only its fill shows.
            val startGuideline = lineComponent(
                color = guidelineColor,
                thickness = currentChartStyle.axis.axisGuidelineWidth,
                shape = guidelineShape(),
                strokeColor = Color.Transparent
            )
            val startTickLength = currentChartStyle.axis.axisTickLength.value
            val startSizeConstraint = Axis.SizeConstraint.Auto()
            val startHorizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside
            val startVerticalLabelPosition = VerticalAxis.VerticalLabelPosition.Center
            val startLabelRotation = currentChartStyle.axis.axisLabelRotationDegrees
            // The remember block builds a bare start axis with no label, line, tick or guideline.
            // The assignments that follow set almost every property again on each composition, so
            // changes belong there and not here.
            val startAxis = remember {
                val defaultFormatter = DecimalFormatAxisValueFormatter<AxisPosition.Vertical.Start>()
                val defaultSizeConstraint = Axis.SizeConstraint.Auto()
                val defaultItemPlacer = AxisItemPlacer.Vertical.default(100)
                val defaultHorizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside
                val defaultVerticalLabelPosition = VerticalAxis.VerticalLabelPosition.Center
                val positionClass: Class<*> = AxisPosition.Vertical.Start::class.java
                // positionClass is fixed to AxisPosition.Vertical.Start, so the second branch is always taken.
                val position = when (positionClass) {
                    AxisPosition.Vertical.End::class.java -> AxisPosition.Vertical.End
                    AxisPosition.Vertical.Start::class.java -> AxisPosition.Vertical.Start
                    else -> throw UnknownAxisPositionException(AxisPosition.Vertical.Start::class.java)
                }
                val axis = VerticalAxis<AxisPosition.Vertical.Start>(position as AxisPosition.Vertical.Start)
                axis.axisLine = null
                axis.tick = null
                axis.guideline = null
                axis.label = null
                axis.tickLengthDp = 4f
                axis.valueFormatter = defaultFormatter
                axis.sizeConstraint = defaultSizeConstraint
                axis.titleComponent = null
                axis.title = null
                axis.labelRotationDegrees = 0f
                axis.itemPlacer = AxisItemPlacer.Vertical.default(100)
                axis.itemPlacer = defaultItemPlacer
                axis.horizontalLabelPosition = defaultHorizontalLabelPosition
                axis.verticalLabelPosition = defaultVerticalLabelPosition
                axis
            }
            // Labels and guidelines are on, but there is no axis line and no tick marks.
            startAxis.label = startAxisLabel
            startAxis.axisLine = null
            startAxis.tick = null
            startAxis.guideline = startGuideline
            startAxis.valueFormatter = startValueFormatter
            startAxis.tickLengthDp = startTickLength
            startAxis.sizeConstraint = startSizeConstraint
            startAxis.horizontalLabelPosition = startHorizontalLabelPosition
            startAxis.verticalLabelPosition = startVerticalLabelPosition
            // At most 5 value labels are placed, instead of the 100 that the axis was built with.
            startAxis.itemPlacer = axisSpacing
            startAxis.labelRotationDegrees = startLabelRotation
            startAxis.titleComponent = null
            startAxis.title = null

            // Builds the bottom labels from chartColumns, so labels match the columns by position.
            val bottomValueFormatter = XAxisLabelFormatter(chartColumns)
            // Above six columns the labels are spaced by the column count minus one.
            var labelSpacing = chartColumns.size
            // For example, 12 columns give a spacing of 11, so only x indexes 0 and 11 (the first
            // and last) get labels. With 6 columns, or with an empty list, the spacing is 1 and
            // every index is labeled.
            if (labelSpacing > 6) {
                labelSpacing--
            } else {
                labelSpacing = 1
            }
            // An offset of 0 starts labeling at the first column.
            val bottomItemPlacer = AxisItemPlacer.Horizontal.default(labelSpacing, 0)
            val bottomLabelColor = MaterialTheme.colors.chartAxisColor
            val bottomLabelTextSize = labelTextStyle.fontSize
            val labelPadding = currentChartStyle.axis.axisLabelVerticalPadding.value
            val labelMargin = currentChartStyle.axis.axisLabelVerticalMargin.value
            val labelAlignment = currentChartStyle.axis.axisLabelTextAlignment
            // Bottom labels use the style's vertical padding and margin on top and bottom, with no
            // horizontal padding.
            val bottomAxisLabel = textComponent(
                bottomLabelColor,
                bottomLabelTextSize,
                null,
                TextUtils.TruncateAt.END,
                1,
                MutableDimensions(0f, labelPadding, 0f, labelPadding),
                MutableDimensions(0f, labelMargin, 0f, labelMargin),
                typeface,
                labelAlignment
            )
            // A 1 dp baseline in the axis color at 60% alpha.
            val bottomAxisLine = LineComponent(
                MaterialTheme.colors.chartAxisColor.copy(alpha = 0.6f).toArgb(),
                1f
            )
            val bottomTickLength = currentChartStyle.axis.axisTickLength.value
            val bottomSizeConstraint = Axis.SizeConstraint.Auto()
            val bottomLabelRotation = currentChartStyle.axis.axisLabelRotationDegrees
            val bottomAxis = remember {
                val defaultFormatter = DecimalFormatAxisValueFormatter<AxisPosition.Horizontal.Bottom>()
                val defaultSizeConstraint = Axis.SizeConstraint.Auto()
                val defaultItemPlacer = AxisItemPlacer.Horizontal.default(1, 0)
                val positionClass: Class<*> = AxisPosition.Horizontal.Bottom::class.java
                // positionClass is fixed to AxisPosition.Horizontal.Bottom, so the second branch is always taken.
                val position = when (positionClass) {
                    AxisPosition.Horizontal.Top::class.java -> AxisPosition.Horizontal.Top
                    AxisPosition.Horizontal.Bottom::class.java -> AxisPosition.Horizontal.Bottom
                    else -> throw UnknownAxisPositionException(AxisPosition.Horizontal.Bottom::class.java)
                }
                val axis = HorizontalAxis<AxisPosition.Horizontal.Bottom>(position as AxisPosition.Horizontal.Bottom)
                axis.axisLine = null
                axis.tick = null
                axis.guideline = null
                axis.label = null
                axis.tickLengthDp = 4f
                axis.valueFormatter = defaultFormatter
                axis.sizeConstraint = defaultSizeConstraint
                axis.titleComponent = null
                axis.title = null
                axis.labelRotationDegrees = 0f
                axis.labelSpacing = 1
                axis.itemPlacer = AxisItemPlacer.Horizontal.default(1, axis.labelOffset)
                axis.labelOffset = 0
                axis.itemPlacer = AxisItemPlacer.Horizontal.default(axis.labelSpacing, 0)
                axis.itemPlacer = defaultItemPlacer
                axis
            }
            bottomAxis.label = bottomAxisLabel
            bottomAxis.axisLine = bottomAxisLine
            bottomAxis.tick = null
            bottomAxis.guideline = null
            // The value formatter and the item placer chosen above both take effect here, on every
            // composition.
            bottomAxis.valueFormatter = bottomValueFormatter
            bottomAxis.tickLengthDp = bottomTickLength
            bottomAxis.sizeConstraint = bottomSizeConstraint
            bottomAxis.labelRotationDegrees = bottomLabelRotation
            bottomAxis.titleComponent = null
            bottomAxis.title = null
            bottomAxis.itemPlacer = bottomItemPlacer

            val markerTextStyle = chartTextStyle
            val markerFontFamilyResolver = LocalFontFamilyResolver.current
            // The marker typeface is resolved through its own remember, from the same
            // chartTextStyle used for the axis labels.
            val markerTypefaceState = remember(markerFontFamilyResolver, markerTextStyle) {
                resolveTypeface(markerFontFamilyResolver, markerTextStyle)
            }
            val markerTypeface = markerTypefaceState.value as Typeface
            // The marker text is in the primary chart color, with the shared padding and no
            // margin.
            val markerLabel = textComponent(
                MaterialTheme.colors.chartPrimaryColor,
                markerTextStyle.fontSize,
                null,
                TextUtils.TruncateAt.END,
                1,
                chartPadding,
                MutableDimensions(0f, 0f, 0f, 0f),
                markerTypeface,
                Layout.Alignment.ALIGN_NORMAL
            )
            // The marker indicator is a line with 50% rounded corners in the marker color.
            val markerIndicator = LineComponent(
                MaterialTheme.colors.chartMarkerColor.toArgb(),
                shape = Shapes.roundedCornerShape(50)
            )
            // A new PayoutChart marker is built whenever the label, the indicator or the column
            // list changes.
            val markerComponent = remember(markerLabel, markerIndicator, chartColumns) {
                PayoutChart(markerLabel, markerIndicator, chartColumns)
            }
            // Passes the haptic feedback handle and setSelectedMarkerIndex into the listener, so
            // the selected index reaches the caller.
            val clickListener = MarkerVisibilityListener(hapticFeedback, setSelectedMarkerIndex)
            // Zoom is off and the entry animation runs on first display; entries come from the
            // producer, not from chartColumns.
            Chart(
                chart = columnChart,
                chartModelProducer = chartEntryModelProducer,
                modifier = Modifier.fillMaxWidth().height(200.dp),
                startAxis = startAxis,
                bottomAxis = bottomAxis,
                marker = markerComponent,
                markerVisibilityChangeListener = clickListener,
                chartScrollSpec = chartSpec,
                isZoomEnabled = false,
                runInitialAnimation = true,
                horizontalLayout = chartLayout
            )
        }
    }
}
