/*
 * Passes the address component's d value, when it is non-null, to the text-input styler for the
 * postal-code field, and does nothing otherwise.
 */
package app.imagefactory

import app.ui.styling.TextInputStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import inquiry.databinding.AddressHolder

class PostalCodeStyleAction(
    private val address: UiComponent.InputAddress,
    private val binding: AddressHolder,
) : () -> Unit {

    override fun invoke() {
        val postalStyle = address.d
        postalStyle?.let {
            TextInputStyler.applyInputStyle(binding.addressPostalCode, postalStyle)
        }
    }
}
