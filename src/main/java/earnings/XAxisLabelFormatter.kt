package earnings

import lt.AxisValueFormatter
import app.model.ChartValues

private class XAxisLabelFormatter(
    private val chartColumns: List<EarningGraphColumn>,
) : AxisValueFormatter {

    /**
     * The axis value is truncated to a column index. An index past the last column, or a null
     * label, yields an empty string.
     */
    override fun formatValue(value: Float, axis: ChartValues?): String =
        when {
            value.toInt() < chartColumns.size -> chartColumns[value.toInt()].xAxisLabel.orEmpty()
            else -> ""
        }

}
