/*
 * The four states of the payment-method row: an error with a retry callback, loading, a card to
 * show, or none.
 */
package app.payment.card

sealed class PaymentMethodState {
    data class Error(
        val message: String,
        val retryAction: () -> Unit
    ) : PaymentMethodState()

    object Loading : PaymentMethodState()

    data class CardInfoItem(
        val imageRes: Int,
        val last4: String,
    ) : PaymentMethodState()

    object Empty : PaymentMethodState()
}
