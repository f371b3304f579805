/*
 * A reusable callback that asks the payment history view model to reload the payment history.
 */
package app.paymenthistory

import com.gardarel.rentals.payment.history.PaymentHistoryViewModel

class ReservationsReloadLambda(
    private val paymentHistory: PaymentHistoryViewModel
) : () -> Unit {
    override fun invoke() {
        paymentHistory.loadPaymentHistory()
    }
}
