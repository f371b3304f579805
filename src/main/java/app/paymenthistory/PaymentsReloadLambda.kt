/*
 * A reusable callback that asks the payment history view model to reload the payment card.
 */
package app.paymenthistory

import com.gardarel.rentals.payment.history.PaymentHistoryViewModel

class PaymentsReloadLambda(
    private val paymentHistory: PaymentHistoryViewModel
) : () -> Unit {
    override fun invoke() {
        paymentHistory.loadPaymentCard()
    }
}
