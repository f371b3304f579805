/*
 * When invoked, styles the bound address label with the text style returned by h() on the
 * component's d, and does nothing when d is null.
 */
package app.imagefactory

import binding.AddressHolder
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.ui.styling.TextViewStyler

internal class AddressLabelStyleAction(private val address: UiComponent.InputAddress, private val binding: AddressHolder) : () -> Unit {
    override fun invoke() {
        val style = address.d ?: return
        TextViewStyler.apply(textView = binding.addressLabel, textStyle = style.h())
    }
}
