/*
 * When invoked, applies the masked-text component's style to the holder's root through the shared
 * text input styler; a null style leaves the view untouched.
 */
package app.imagefactory

import app.ui.styling.TextInputStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import z10.MaskedTextHolder

internal class MaskedTextStyler(
    private val maskedField: UiComponent.InputMaskedText,
    private val holder: MaskedTextHolder,
) : () -> Unit {
    override fun invoke() {
        maskedField.style?.let { style ->
            TextInputStyler.applyTextInputStyles(holder.root, style)
        }
    }
}
