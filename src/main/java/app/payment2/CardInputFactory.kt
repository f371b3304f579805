/*
 * Builds a CardInputWidget for a given Context with postal code entry turned off, and sends its
 * validity changes through a ValidationListener to a CardValidHandler.
 */
package app.payment2

import android.content.Context
import app.payment.billing.ValidationListener
import app.payment2.PaymentSelectionViewModel.NewCardOptionStateData
import com.stripe.android.view.CardInputWidget

class CardInputFactory(
    val callbacks: NewCardOptionStateData
) : (Context) -> CardInputWidget {
    override fun invoke(context: Context): CardInputWidget {
        val widget = CardInputWidget(context)
        // The handler keeps this widget so it can read the card params once the input is valid.
        val onCardValidUpdated = CardValidHandler(callbacks, widget)
        widget.postalCodeEnabled = false
        widget.setCardValidCallback(ValidationListener(onCardValidUpdated))
        return widget
    }
}
