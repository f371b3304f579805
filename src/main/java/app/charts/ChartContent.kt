/*
 * Zero-argument composable content that draws Chart with a fixed set of inputs captured at
 * construction. Unlike ChartBoxContent, it has no value holder and no null check, so Chart is
 * called on every invocation. It also supplies a renderer, a modifier, a progress state and a
 * visibility flag.
 */
package app.charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.ChartRenderer
import app.chart2.ChartEntryRenderer
import app.chart2.GridConfig
import app.compose2.Legend
import app.compose2.ValueFormatter
import g1.m_2
import bounds.Flavor
import bounds.Holder
import ot.DataProvider
import ut.Tooltip
import wt.ColorSet

internal class ChartContent(
  private val dataProvider: DataProvider<Any>,
  private val chartRenderer: ChartRenderer<Any>,
  private val modifier: Modifier,
  private val primaryState: Holder<Flavor.PrimaryState>,
  private val secondaryState: Holder<Flavor.SecondaryState>,
  private val tertiaryState: Holder<Flavor.TertiaryState>,
  private val quaternaryState: Holder<Flavor.QuaternaryState>,
  private val axisConfig: ChartEntryRenderer,
  private val gridConfig: GridConfig,
  private val formatter: ValueFormatter<Any>,
  private val animated: Boolean,
  private val progress: m_2<Float>,
  private val visible: Boolean,
  private val colors: ColorSet,
  private val legend: Legend,
  private val tooltip: Tooltip,
  private val valueMapper: (Any) -> Float,
) : @Composable () -> Unit {
  /**
   * Several inputs are renamed when passed on: axisConfig goes in as chartConfig, formatter as
   * valueFormatter, animated as isAnimated and progress as progressState.
   */
  override fun invoke() {
    Chart(
      modifier = modifier,
      dataProvider = dataProvider,
      chartRenderer = chartRenderer,
      colors = colors,
      primaryState = primaryState,
      secondaryState = secondaryState,
      tertiaryState = tertiaryState,
      quaternaryState = quaternaryState,
      chartConfig = axisConfig,
      gridConfig = gridConfig,
      valueFormatter = formatter,
      isAnimated = animated,
      progressState = progress,
      visible = visible,
      legend = legend,
      tooltip = tooltip,
      valueMapper = valueMapper
    )
  }
}
