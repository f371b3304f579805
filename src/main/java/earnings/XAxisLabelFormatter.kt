/*
 * Maps a value on the bottom axis of the chart to the label of the column at that index.
 */
package earnings

import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues

class XAxisLabelFormatter(
    private val chartColumns: List<EarningGraphColumn>,
) : AxisValueFormatter<AxisPosition.Horizontal.Bottom> {

    override fun formatValue(value: Float, axis: ChartValues): String =
        when {
            // toInt truncates, so 2.7 reads column 2. An index past the end, or a null label,
            // gives an empty string.
            value.toInt() < chartColumns.size -> chartColumns[value.toInt()].xAxisLabel.orEmpty()
            else -> ""
        }

}
