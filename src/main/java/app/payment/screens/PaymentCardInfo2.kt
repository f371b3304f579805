package app.payment.screens

import androidx.annotation.DrawableRes

/**
 * States of the card area: none, pending, failed with a retry action, or a card.
 */
sealed class PaymentCardInfo2 {
    object NoCardInfo : PaymentCardInfo2()
    object CardInfoPending : PaymentCardInfo2()
    data class Error(val message: String, val retryAction: () -> Unit) : PaymentCardInfo2()
    data class CardInfoItem(@DrawableRes val imageRes: Int, val last4: String) : PaymentCardInfo2()
}
