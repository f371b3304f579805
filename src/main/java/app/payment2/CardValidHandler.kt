/*
 * Forwards each validity change to the callbacks and, only when the input is valid, also forwards
 * the widget's card params if any are present.
 */
package app.payment2

import app.payment2.PaymentSelectionViewModel.NewCardOptionStateData
import com.stripe.android.view.CardInputWidget

class CardValidHandler(
    val callbacks: NewCardOptionStateData,
    val widget: CardInputWidget,
) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        callbacks.onCardValidityUpdated(isValid)
        if (isValid) {
            widget.cardParams?.let {
                callbacks.onCardParamsUpdated(it)
            }
        }
    }
}
