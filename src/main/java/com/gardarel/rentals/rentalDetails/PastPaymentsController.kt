/*
 * Turns a list of PastPaymentItem into Epoxy models in list order. Payments become
 * PastPaymentEpoxyModel rows and EmptyState becomes a shared empty-state model.
 */
package com.gardarel.rentals.rentalDetails

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.rentals.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel

class PastPaymentsController : TypedEpoxyController<List<PastPaymentItem>>() {
    override fun buildModels(paymentItems: List<PastPaymentItem>?) {
        // A null list adds no models at all.
        paymentItems?.let { data ->
            data.map {
                // Here when is used as an expression, so the compiler requires a branch for each
                // PastPaymentItem subclass.
                when (it) {
                    is PastPaymentItem.PastPayment -> {
                        // The payment id is the Epoxy model id.
                        PastPaymentEpoxyModel(it).id(it.paymentId).addTo(this)
                    }
                    // Uses the fixed id "empty".
                    PastPaymentItem.EmptyState -> EmptyStateEpoxyModel(
                        R.string.noPaymentsForThisRental,
                        R.drawable.ic_money,
                        null,
                        null
                    ).id("empty").addTo(this)
                }.exhaustive
            }
        }
    }
}
