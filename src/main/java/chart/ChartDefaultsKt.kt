/*
 * Builds a chart style from the light or dark palette and holds it in a composition local that
 * descendants can override. The local's default factory returns null, so readers must supply their
 * own fallback. Three palette colors each yield a point spec and a stroke painter, so the point
 * and line lists share indices.
 */
package chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.draw.PointSpec
import app.draw.px
import app.drawing.StrokePainter
import app.theme.ColorPalette
import app.util2.isDarkMode
import brushes.MatrixShaderBrush

/**
 * Static local: when the provided value changes, the whole provided subtree recomposes, not only
 * the places that read it.
 */
val defaultChartStyleLocal: ProvidableCompositionLocal<ChartStyle?> = staticCompositionLocalOf(DefaultStyleFactory)

@Composable
fun defaultChartStyle(): ChartStyle {
    val palette = if (isDarkMode()) ColorPalette.DarkColors else ColorPalette.LightColors
    val axisColor = Color(palette.icon())
    val dragCircleColor = Color(palette.highlight())
    val labelColor = Color(palette.text())
    // Order sets the series index, so series 0 uses the background color, 1 uses secondaryText and
    // 2 uses accent.
    val lineColors = listOf(palette.background(), palette.secondaryText(), palette.accent())
        .map { Color(it) }
    val pointColor = Color(palette.border())

    val axisColors = ChartStyle.AxisColors(axisColor, dragCircleColor, labelColor)

    // One spec per line color, giving three point entries that match the three line entries by
    // index.
    val pointStyles = ChartStyle.PointStyles(
        points = lineColors.map {
            PointSpec(
                color = it.toArgb(),
                radius = 8f,
                clickableRadius = 40.px(),
                clickableMinMs = 120
            )
        }
    )

    val lineStyles = ChartStyle.LineStyles(
        lines = lineColors.map {
            StrokePainter(
                color = it.toArgb(),
                fillBrush = MatrixShaderBrush(
                    brush = Brush.c(
                        listOf(
                            it.copy(alpha = 0.5f),
                            it.copy(alpha = 0f)
                        )
                    )
                )
            )
        }
    )

    val extras = ChartStyle.Extras()

    // The grid takes the palette's border color, although the variable holding it is named
    // pointColor.
    return ChartStyle(
        axisColors = axisColors,
        pointStyles = pointStyles,
        lineStyles = lineStyles,
        extras = extras,
        gridColor = pointColor
    )
}
