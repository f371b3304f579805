/*
 * Builds the payout history list from a list of items, one Epoxy model per item. A payout row
 * forwards its tap to the click delegate with its reservation id. The empty-state item shows a
 * static zero-state layout.
 */
package com.gardarel.earnings.history

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.earnings.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.StaticLayoutEpoxyModel
import java.util.Locale

class PayoutHistoryController(
  private val locale: Locale,
  private val clickDelegate: PayoutHistoryClickDelegate
) :
  TypedEpoxyController<List<PayoutHistoryListItem>>() {

  override fun buildModels(data: List<PayoutHistoryListItem>?) {
    // A null list adds no models.
    data ?: return

    data.forEach {
      when (it) {
        is PayoutHistoryListItem.PayoutItem -> {
          // The model gets the locale for formatting, and the lambda captures this item's
          // reservation id.
          PayoutItemEpoxyModel(it, locale) {
            clickDelegate.reservationClick(it.reservationId)
          }
            .id(it.reservationId)
            .addTo(this)
        }
        PayoutHistoryListItem.EmptyState -> {
          // A fixed string id suffices because the empty state is a single static row.
          StaticLayoutEpoxyModel(R.layout.payout_history_zero_state)
            .id("empty")
            .addTo(this)
        }
      }.exhaustive
    }
  }
}
