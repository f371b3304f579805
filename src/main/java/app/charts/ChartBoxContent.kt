/*
 * Composable content lambda with a ChartBoxScope receiver that draws ChartBody for the current
 * model in valueHolder. Every constructor value is stored and passed on unchanged at each
 * invocation. The holder's current and previous values are passed as model and previousModel.
 */
package app.charts

import androidx.compose.runtime.Composable
import app.chart.SeriesModel
import app.chart2.ChartEntryRenderer
import app.chart2.GridConfig
import app.compose.layout.ChartBoxScope
import app.compose2.Legend
import app.compose2.ValueFormatter
import gt.ValueHolder
import bounds.Flavor
import bounds.Holder
import ot.DataProvider
import ut.Tooltip
import wt.ColorSet

internal class ChartBoxContent(
  private val valueHolder: ValueHolder<SeriesModel?, SeriesModel?>,
  private val dataProvider: DataProvider<Any>,
  private val primaryState: Holder<Flavor.PrimaryState>,
  private val secondaryState: Holder<Flavor.SecondaryState>,
  private val tertiaryState: Holder<Flavor.TertiaryState>,
  private val quaternaryState: Holder<Flavor.QuaternaryState>,
  private val axisConfig: ChartEntryRenderer,
  private val gridConfig: GridConfig,
  private val formatter: ValueFormatter<Any>,
  private val animated: Boolean,
  private val colors: ColorSet,
  private val legend: Legend,
  private val tooltip: Tooltip,
  private val valueMapper: (Any) -> Float,
) : @Composable ChartBoxScope.() -> Unit {

  /**
   * The chartBox receiver is never read; it exists only to satisfy the function type.
   */
  override fun invoke(chartBox: ChartBoxScope) {
    // A null current model returns before ChartBody is called, so nothing is drawn for that
    // composition.
    val value = valueHolder.value ?: return
    ChartBody(
      dataProvider = dataProvider,
      model = value,
      primaryState = primaryState,
      secondaryState = secondaryState,
      tertiaryState = tertiaryState,
      quaternaryState = quaternaryState,
      axisConfig = axisConfig,
      gridConfig = gridConfig,
      formatter = formatter,
      animated = animated,
      previousModel = valueHolder.previous,
      colors = colors,
      legend = legend,
      tooltip = tooltip,
      valueMapper = valueMapper
    )
  }
}
