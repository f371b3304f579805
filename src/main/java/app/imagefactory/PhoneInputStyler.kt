/*
 * When invoked, applies the phone component's style to the holder's input layout through the
 * shared text input styler; a null style does nothing.
 */
package app.imagefactory

import app.ui.styling.TextInputStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import z10.PhoneHolder

internal class PhoneInputStyler(
    private val phoneField: UiComponent.InputPhoneNumber,
    private val holder: PhoneHolder,
) : () -> Unit {
    override fun invoke() {
        phoneField.style?.let { style ->
            TextInputStyler.applyTextInputStyles(holder.inputLayout, style)
        }
    }
}
