/*
 * A closed set of row kinds for the summary card, so a when over it can be exhaustive with no else
 * branch.
 */
package app.payment.screens

sealed class SummaryCardRow {
    object SpacerRow : SummaryCardRow()

    data class RefundRow(
        val title: String,
        val refundAmountText: String
    ) : SummaryCardRow()

    data class NewPlanNameRow(
        val planName: String
    ) : SummaryCardRow()

    data class NewPlanImmediatePaymentRow(
        val amountText: String
    ) : SummaryCardRow()

    data class NewPlanFuturePaymentRow(
        val effectiveDate: String,
        val amountText: String
    ) : SummaryCardRow()

    /**
     * Only this row has an optional subtitle and a highlight flag for its amount.
     */
    data class WhatYouPayTodayRow(
        val subtitle: String?,
        val amountText: String,
        val amountHighlighted: Boolean,
    ) : SummaryCardRow()
}
