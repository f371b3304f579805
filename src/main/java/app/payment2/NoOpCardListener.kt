/*
 * A card widget listener that does nothing with the widget.
 */
package app.payment2

import com.stripe.android.view.CardInputWidget

object NoOpCardListener : (CardInputWidget) -> Unit {
    override fun invoke(widget: CardInputWidget) {
    }
}
