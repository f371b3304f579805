package com.gardarel.earnings.reservationpayouts

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.earnings.R
import com.gardarel.repositories.Store
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel

/**
 * Turns a list of ReservationPayoutItem into Epoxy models in list order. Each PayoutItem becomes a
 * ReservationPayoutEpoxyModel that shares the controller's Store for currency formatting, and
 * EmptyState becomes an EmptyStateEpoxyModel with a no-transfers message and icon.
 */
class ReservationPayoutsController(
    val store: Store
) : TypedEpoxyController<List<ReservationPayoutItem>>() {

    override fun buildModels(reservationPayouts: List<ReservationPayoutItem>?) {
        // Null data builds no models, so the list stays empty rather than showing the empty state.
        if (reservationPayouts == null) return
        for (reservationPayout in reservationPayouts) {
            when (reservationPayout) {
                is ReservationPayoutItem.PayoutItem -> {
                    ReservationPayoutEpoxyModel(
                        store,
                        reservationPayout
                    )
                        .id(reservationPayout.transferId)
                        .addTo(this)
                }
                ReservationPayoutItem.EmptyState -> {
                    EmptyStateEpoxyModel(
                        R.string.noTransfersForThisReservation,
                        R.drawable.ic_moneypadding,
                        null,
                        null
                    )
                        .id("empty")
                        .addTo(this)
                }
            }.exhaustive
        }
    }

}
