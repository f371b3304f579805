/*
 * When invoked, applies the number component's style to the holder's input layout through the
 * shared text input styler; a null style does nothing.
 */
package app.imagefactory

import app.ui.styling.TextInputStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import z10.NumberHolder

internal class NumberInputStyler(
    private val numberField: UiComponent.InputNumber,
    private val holder: NumberHolder,
) : () -> Unit {
    override fun invoke() {
        numberField.style?.let { style ->
            TextInputStyler.applyTextInputStyles(holder.inputLayout, style)
        }
    }
}
