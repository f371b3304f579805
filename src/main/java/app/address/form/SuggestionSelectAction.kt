/*
 * Click handler for one suggestion: sends the chosen value to the billing state's update callback,
 * then collapses the menu.
 */
package app.address.form

import androidx.compose.runtime.MutableState
import app.payment.billing.BillingAddressState

class SuggestionSelectAction(
    private val listener: BillingAddressState?,
    private val value: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // If the listener or its callback is null, no update is sent, but the menu still closes.
        listener?.onStateUpdated?.invoke(value)
        expanded.value = false
    }
}
