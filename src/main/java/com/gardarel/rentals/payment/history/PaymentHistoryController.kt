/*
 * Builds Epoxy list models from payment-history items and shows only past payments. Each model's
 * id is the payment id, so Epoxy can match rows between rebuilds.
 */
package com.gardarel.rentals.payment.history

import com.airbnb.epoxy.TypedEpoxyController
import paymentdata.PaymentHistoryItem
import app.paymenthistory.PastPaymentItemModel

class PaymentHistoryController(
) : TypedEpoxyController<List<PaymentHistoryItem>>() {

    override fun buildModels(data: List<PaymentHistoryItem>?) {
        // A null list builds no rows.
        data?.forEach { payment ->
            if (payment is PaymentHistoryItem.PastPayment) {
                PastPaymentItemModel(payment)
                    .id(payment.id)
                    .addTo(this)
            }
        }
    }
}
