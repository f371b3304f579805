/*
 * Provides a chart style to descendants; current falls back to a freshly built default when none
 * is provided.
 */
package chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ProvideChartStyle(
    chartStyle: ChartStyle = defaultChartStyle(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(defaultChartStyleLocal.provides(chartStyle), content = content)
}

val current: ChartStyle
    /**
     * A new default is built on each read when nothing was provided.
     */
    @Composable
    get() = defaultChartStyleLocal.current ?: defaultChartStyle()
