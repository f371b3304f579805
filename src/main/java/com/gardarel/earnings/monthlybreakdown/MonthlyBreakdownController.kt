/*
 * Turns a list of breakdown items into Epoxy models, in list order. An empty-state item becomes a
 * fixed message-and-icon model. Each payout item becomes a transfer model whose three click
 * callbacks forward to the delegate passed to the constructor. The list arrives from outside
 * through setData, which triggers buildModels.
 */
package com.gardarel.earnings.monthlybreakdown

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.earnings.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel

class MonthlyBreakdownController(
    private val monthlyBreakdownClickDelegate: MonthlyBreakdownClickDelegate
) : TypedEpoxyController<List<MonthlyBreakdownItem>>() {

    override fun buildModels(data: List<MonthlyBreakdownItem>?) {
        // A null list builds no models, so the screen stays blank rather than showing the empty
        // state.
        data?.forEach {
            when (it) {
                MonthlyBreakdownItem.EmptyState -> {
                    EmptyStateEpoxyModel(
                        R.string.noTransfersForThisMonth,
                        R.drawable.ic_moneypadding,
                        null,
                        null
                    ).id("empty")
                        .addTo(this)
                }
                is MonthlyBreakdownItem.PayoutItem -> {
                    // Keyed by transferId so Epoxy can match the same row across successive
                    // setData calls when diffing.
                    MonthlyBreakdownTransferEpoxyModel(
                        item = it,
                        onInfoButtonClicked = monthlyBreakdownClickDelegate::infoButtonClick,
                        onSeePayoutHistoryClicked = monthlyBreakdownClickDelegate::seePaymentHistoryClick,
                        onCardClicked = monthlyBreakdownClickDelegate::cardClick
                    ).id(it.transferId).addTo(this)
                }
            }.exhaustive
        }
    }
}
