/*
 * Wraps a ReloadPaymentCardsAction as a plain () -> Unit callback.
 */
package app.payment.card

import com.gardarel.rentals.payment.paymentMethod.ReloadPaymentCardsAction

class PaymentMethodRetryAction(private val action: ReloadPaymentCardsAction) : () -> Unit {
    override fun invoke() = action()
}
