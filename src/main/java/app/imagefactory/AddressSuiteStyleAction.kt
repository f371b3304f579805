/*
 * When invoked, applies the address component's d as the text input style of the bound suite
 * field; a null d skips styling.
 */
package app.imagefactory

import binding.AddressHolder
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.ui.styling.TextInputStyler

internal class AddressSuiteStyleAction(private val address: UiComponent.InputAddress, private val binding: AddressHolder) : () -> Unit {
    override fun invoke() {
        val style = address.d ?: return
        TextInputStyler.apply(binding.addressSuite, textInputStyle = style)
    }
}
