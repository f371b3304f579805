/*
 * Builds a chart value label. A single entry shows its value, while several entries show their sum
 * followed by each value in parentheses, and each value is colored like its entry.
 */
package app.chart2

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.model.ChartValues

internal object ValueLabelFormatter : ChartValueFormatter {

    override fun format2(entries: List<ChartEntryRenderer.EntryModel>, chartValues: ChartValues): CharSequence {
        var total = ""
        var delimiter = ""
        if (entries.size > 1) {
            // Two entries with y values 1.5 and 2.25 give the label "3.75 (1.50; 2.25)". One entry
            // gives just "1.50", and an empty list gives an empty label.
            total = "${String.format("%.02f", entries.fold(0f) { sum, entryModel -> sum + entryModel.entry.y })} ("
        }
        if (entries.size > 1) {
            delimiter = ")"
        }
        val builder = SpannableStringBuilder()
        builder.append(total)
        entries.forEachIndexed { i, entryModel ->
            val index = i + 1
            if (index > 1) {
                builder.append("; ")
            }
            // Each value is drawn in the color of its entry
            builder.append(
                String.format("%.02f", entryModel.entry.y),
                ForegroundColorSpan(entryModel.color),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(delimiter)
        return builder
    }
}
