/*
 * Provides the chart marker for payout columns. It is a MarkerComponent that draws its label with
 * layout, uses style as its indicator and has no guideline. At construction, init sets a 36dp
 * indicator and installs a formatter that keeps the payouts list it was given. That formatter
 * looks up each marker's label text by the selected entry's x index. getInsets reserves space
 * above the plot so the label drawn over the marker fits.
 */
package earnings

import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.insets.Insets
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter

class PayoutChart(
    val layout: TextComponent,
    style: LineComponent,
    payouts: List<EarningGraphColumn>
) : MarkerComponent(layout, style, null) {

    init {
        indicatorSizeDp = 36f
        labelFormatter = ChartLabelFormatter(payouts)
    }

    class ChartLabelFormatter(private val labels: List<EarningGraphColumn>) :
        MarkerLabelFormatter {
        override fun getLabel(
            entries: List<Marker.EntryModel>,
            chartValues: ChartValues
        ): CharSequence {
            // Only the first entry is read; its x, the column's index, truncated to Int, indexes
            // labels.
            val entry = entries[0]
            val iid = entry.entry.x.toInt()
            // An index at or past the list size gives an empty label; for example, x of 5.0 with
            // five columns returns "".
            return if (labels.size > iid) {
                labels[iid].highlightLabel
            } else {
                ""
            }
        }
    }

    override fun getInsets(
        context: MeasureContext,
        outInsets: Insets,
        chartParams: HorizontalDimensions
    ) {
        // The label's measured height sets the top inset, so there is room above the plot for the
        // marker label.
        val topLabel = layout.getHeight(context)

        // Label height plus the chart spacing converted from dp to pixels
        outInsets.top = topLabel + context.density * chartColors.tickSizeDp
    }
}
