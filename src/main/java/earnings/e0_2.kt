package earnings

import android.graphics.Typeface
import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.oblanex.guidelineShape
import app.ui.theme.chartAxisColor
import app.ui.theme.chartGuidelineColor
import app.ui.theme.chartMarkerColor
import app.ui.theme.chartPrimaryColor
import app.ui.theme.chartSecondaryColor
import app.ui.theme.chartTertiaryColor
import app.ui.theme.chartTextStyle
import app.compose3.resolveTypeface

val chartColors = du.e_2(du.a_2.b)

val chartPadding = ju.c_2(8f, 4f, 8f, 4f)

val axisSpacing = kt.c_2.a_2.a(5, 2)

@Composable
fun drawEarningsChart(
    chartColumns: List<EarningGraphColumn>,
    chartEntryModelProducer: ku.g_2,
    setSelectedMarkerIndex: (Int?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val labelTextStyle = chartTextStyle
        val fontFamilyResolver = l3.e2_2.h_5.current
        val hapticFeedback = l3.e2_2.i_3.current
        val typefaceState = remember(fontFamilyResolver, labelTextStyle) {
            resolveTypeface(fontFamilyResolver, labelTextStyle)
        }
        // The cast throws if the resolved value is null or not a Typeface.
        val typeface = typefaceState.value as Typeface
        ht.b_2.a {
            val segmentColors = listOf(
                cu.b_2(v2.m1_2.h(v1.r1_2.a_6.current.chartPrimaryColor)),
                cu.b_2(v2.m1_2.h(v1.r1_2.a_6.current.chartSecondaryColor)),
                cu.b_2(v2.m1_2.h(v1.r1_2.a_6.current.chartTertiaryColor))
            )
            val chartLayout = ut.a_2.a_3(8f, 8f)
            val chartSpec = ct.b_2.a()
            val columnSpacing = 8f
            // Keyed on segmentColors, so the columns are rebuilt whenever that list compares
            // unequal to the previous one.
            val columns = remember(segmentColors) {
                // This makes one column per colour, three in all, in primary, secondary, tertiary
                // order.
                segmentColors.mapIndexed { _, segment ->
                    cu.b_2(
                        segment.c(),
                        16f,
                        du.d_2(du.a_2.a_3(0f), du.a_2.a_3(0f), du.a_2.a_3(0f), du.a_2.a_3(0f))
                    )
                }
            }

            val mergeMode = pt.a_2.a_3.Stack
            val axisValuesOverrider = ChartAxisValuesOverrider(chartColumns)
            val innerSpacing = ht.b_2.b().b.c
            val dataLabel = ht.b_2.b().b.e
            val dataLabelPosition = ht.b_2.b().b.f
            val dataLabelFormatter = ht.b_2.b().b.g
            val dataLabelRotation = ht.b_2.b().b.h
            // The chart is created once and then reconfigured on every composition, so new
            // chartColumns and overrider values reach the same instance.
            val columnChart = remember { pt.a_2() }
            columnChart.g = columns
            columnChart.h = columnSpacing
            columnChart.i = innerSpacing
            columnChart.j = mergeMode
            columnChart.l = dataLabel
            columnChart.m = dataLabelPosition
            columnChart.n = dataLabelFormatter
            columnChart.o = dataLabelRotation
            // A new overrider is built from the current chartColumns on each composition.
            columnChart.f = axisValuesOverrider
            columnChart.k = null

            val startAxisLabel = dt.a_2.b(
                v1.r1_2.a_6.current.chartAxisColor,
                labelTextStyle.a.b,
                null,
                null,
                1,
                chartPadding,
                ju.c_2(columnSpacing, 0f, 0f, 0f),
                typeface,
                null
            )
            val startValueFormatter = ChartLabelFormatter()
            val shapes = cu.e_2.a
            val guidelineColor = v1.r1_2.a_6.current.chartGuidelineColor
            val startGuideline = dt.a_2.a(
                ht.b_2.b().a.n,
                0f,
                0,
                guidelineColor,
                v2.k1_2.i,
                shapes,
                null,
                guidelineShape()
            )
            val startTickLength = ht.b_2.b().a.v
            val startSizeConstraint = kt.a_2.a_3.a_4(0)
            val startHorizontalLabelPosition = nt.b_2.a_2.Outside
            val startVerticalLabelPosition = nt.b_2.b_3.Center
            val startLabelRotation = ht.b_2.b().a.i
            // There are no keys, so this block runs once and its values are only initial. The
            // assignments after it overwrite most of them on every composition.
            val startAxis = remember {
                val defaultFormatter = lt.b_2<kt.e_2.b_2.a_2>()
                val defaultSizeConstraint = kt.a_2.a_3.a_4(0)
                val defaultItemPlacer = kt.c_2.a_2.a(100, 2)
                val defaultHorizontalLabelPosition = nt.b_2.a_2.Outside
                val defaultVerticalLabelPosition = nt.b_2.b_3.Center
                val positionClass: Class<*> = kt.e_2.b_2.a_2::class.java
                // positionClass is fixed to kt.e_2.b_2.a_2, so the second branch is always taken.
                val position = when (positionClass) {
                    kt.e_2.b_2.b_3::class.java -> kt.e_2.b_2.b_3.a
                    kt.e_2.b_2.a_2::class.java -> kt.e_2.b_2.a_2.a
                    else -> throw tu.b_2(kt.e_2.b_2.a_2::class.java)
                }
                val axis = nt.b_2<kt.e_2.b_2.a_2>(position as kt.e_2.b_2.a_2)
                axis.d = null
                axis.e = null
                axis.f = null
                axis.c = null
                axis.g = 4f
                axis.i = defaultFormatter
                axis.h = defaultSizeConstraint
                axis.k = null
                axis.l = null
                axis.j = 0f
                axis.n = kt.c_2.a_2.a(100, 2)
                axis.n = defaultItemPlacer
                axis.o = defaultHorizontalLabelPosition
                axis.p = defaultVerticalLabelPosition
                axis
            }
            // These assignments run on every composition so the remembered axis follows the
            // current label, guideline and formatter.
            startAxis.c = startAxisLabel
            startAxis.d = null
            startAxis.e = null
            startAxis.f = startGuideline
            startAxis.i = startValueFormatter
            startAxis.g = startTickLength
            startAxis.h = startSizeConstraint
            startAxis.o = startHorizontalLabelPosition
            startAxis.p = startVerticalLabelPosition
            startAxis.n = axisSpacing
            startAxis.j = startLabelRotation
            startAxis.k = null
            startAxis.l = null

            // A new formatter is built from the current chartColumns on each composition.
            val bottomValueFormatter = XAxisLabelFormatter(chartColumns)
            // Above six columns the labels are spaced by the column count minus one.
            var labelSpacing = chartColumns.size
            // With 8 columns the spacing is 7 and with 7 columns it is 6. With 6 or fewer columns
            // it is 1.
            if (labelSpacing > 6) {
                labelSpacing--
            } else {
                labelSpacing = 1
            }
            val bottomItemPlacer = kt.b_2.a_2.a(labelSpacing, 0, 6)
            val bottomLabelColor = v1.r1_2.a_6.current.chartAxisColor
            val bottomLabelTextSize = labelTextStyle.a.b
            val labelPadding = ht.b_2.b().a.e
            val labelMargin = ht.b_2.b().a.g
            val labelAlignment = ht.b_2.b().a.l
            val bottomAxisLabel = dt.a_2.b(
                bottomLabelColor,
                bottomLabelTextSize,
                null,
                TextUtils.TruncateAt.END,
                1,
                ju.c_2(0f, labelPadding, 0f, labelPadding),
                ju.c_2(0f, labelMargin, 0f, labelMargin),
                typeface,
                labelAlignment
            )
            val bottomAxisLine = cu.b_2(
                v2.m1_2.h(v2.k1_2.b(v1.r1_2.a_6.current.chartAxisColor, 0.6f)),
                1f
            )
            val bottomTickLength = ht.b_2.b().a.v
            val bottomSizeConstraint = kt.a_2.a_3.a_4(0)
            val bottomLabelRotation = ht.b_2.b().a.i
            // As with the start axis, these defaults apply only on first composition and are
            // overwritten below.
            val bottomAxis = remember {
                val defaultFormatter = lt.b_2<kt.e_2.a_2.a_3>()
                val defaultSizeConstraint = kt.a_2.a_3.a_4(0)
                val defaultItemPlacer = kt.b_2.a_2.a(1, 0, 4)
                val positionClass: Class<*> = kt.e_2.a_2.a_3::class.java
                // positionClass is fixed to kt.e_2.a_2.a_3, so the second branch is always taken.
                val position = when (positionClass) {
                    kt.e_2.a_2.b_2::class.java -> kt.e_2.a_2.b_2.a
                    kt.e_2.a_2.a_3::class.java -> kt.e_2.a_2.a_3.a
                    else -> throw tu.b_2(kt.e_2.a_2.a_3::class.java)
                }
                val axis = mt.b_2<kt.e_2.a_2.a_3>(position as kt.e_2.a_2.a_3)
                axis.d = null
                axis.e = null
                axis.f = null
                axis.c = null
                axis.g = 4f
                axis.i = defaultFormatter
                axis.h = defaultSizeConstraint
                axis.k = null
                axis.l = null
                axis.j = 0f
                axis.n = 1
                axis.p = kt.b_2.a_2.a(1, axis.o, 4)
                axis.o = 0
                axis.p = kt.b_2.a_2.a(axis.n, 0, 4)
                axis.p = defaultItemPlacer
                axis
            }
            // These assignments run on every composition, so the remembered axis picks up the
            // current formatter and item placer.
            bottomAxis.c = bottomAxisLabel
            bottomAxis.d = bottomAxisLine
            bottomAxis.e = null
            bottomAxis.f = null
            bottomAxis.i = bottomValueFormatter
            bottomAxis.g = bottomTickLength
            bottomAxis.h = bottomSizeConstraint
            bottomAxis.j = bottomLabelRotation
            bottomAxis.k = null
            bottomAxis.l = null
            bottomAxis.p = bottomItemPlacer

            val markerTextStyle = chartTextStyle
            val markerFontFamilyResolver = l3.e2_2.h_5.current
            // This typeface is resolved separately from the axis typeface, from the same resolver
            // and style, and is remembered under its own keys.
            val markerTypefaceState = remember(markerFontFamilyResolver, markerTextStyle) {
                resolveTypeface(markerFontFamilyResolver, markerTextStyle)
            }
            val markerTypeface = markerTypefaceState.value as Typeface
            val markerLabel = dt.a_2.b(
                v1.r1_2.a_6.current.chartPrimaryColor,
                markerTextStyle.a.b,
                null,
                null,
                1,
                chartPadding,
                null,
                markerTypeface,
                null
            )
            val markerIndicator = dt.a_2.a(
                1,
                0f,
                120,
                v1.r1_2.a_6.current.chartMarkerColor,
                0L,
                cu.e_2.a(50),
                null,
                null
            )
            // chartColumns is part of the key, so the marker is rebuilt whenever the column data
            // changes.
            val markerComponent = remember(markerLabel, markerIndicator, chartColumns) {
                ChartMarker(markerLabel, markerIndicator, chartColumns)
            }
            // This listener is created on every composition with the current
            // setSelectedMarkerIndex.
            val clickListener = MarkerVisibilityListener(hapticFeedback, setSelectedMarkerIndex)
            // The chart height is fixed at 200dp and its width fills the parent.
            at.c_2.a(
                columnChart,
                chartEntryModelProducer,
                Modifier.fillMaxWidth().height(200.dp),
                null,
                null,
                startAxis,
                bottomAxis,
                markerComponent,
                clickListener,
                chartSpec,
                false,
                null,
                true,
                null,
                null,
                chartLayout,
                null
            )
        }
    }
}
