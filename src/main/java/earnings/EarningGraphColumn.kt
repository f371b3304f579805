/*
 * Holds one graph column: its highlight, its optional axis label and its paid-out, pending, missed
 * and line totals.
 */
package earnings

import app.models.Money

data class EarningGraphColumn(
    val highlightLabel: String,
    val highlightAmount: Money,
    val xAxisLabel: String?,
    val paidOutAmount: Money,
    val pendingAmount: Money,
    val missedEarningsAmount: Money,
    val graphLineTotal: Money,
)
