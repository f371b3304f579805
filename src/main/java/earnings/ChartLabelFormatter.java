/*
 * Formats vertical start-axis values as currency text through FormatUtils and ignores the chart
 * values argument.
 */
package earnings;

import animation.FormatUtils;

import com.patrykandpatrick.vico.core.axis.AxisPosition;
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter;
import com.patrykandpatrick.vico.core.chart.values.ChartValues;

public final class ChartLabelFormatter implements AxisValueFormatter<AxisPosition.Vertical.Start> {
    @Override // com.patrykandpatrick.vico.core.formatter.ValueFormatter
    public String formatValue(float value, ChartValues axis) {
        // The float is widened to double, and each call yields a string that depends only on this
        // value.
        return FormatUtils.INSTANCE.formatCurrency(0, (double) value);
    }

    public void onError(Exception exception) {
        // errors are ignored
    }
}
