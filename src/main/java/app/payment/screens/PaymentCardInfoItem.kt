/*
 * A payment card row's states: no card, pending, an error carrying its retry callback, or a card
 * image with last4.
 */
package app.payment.screens

import androidx.annotation.DrawableRes

sealed class PaymentCardInfoItem {
    object NoCardInfo : PaymentCardInfoItem()
    object CardInfoPending : PaymentCardInfoItem()
    data class Error(val message: String, val retryAction: () -> Unit) : PaymentCardInfoItem()
    data class CardInfoItem(@DrawableRes val imageRes: Int, val last4: String) :
        PaymentCardInfoItem()
}
