/*
 * When invoked, applies the text component's e as the text input style of the bound input layout;
 * a null e leaves the layout untouched.
 */
package app.imagefactory

import binding.InputTextHolder
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.ui.styling.TextInputStyler

internal class TextInputStyleAction(private val component: UiComponent.InputText, private val binding: InputTextHolder) : () -> Unit {
    override fun invoke() {
        val textInputStyle = component.e ?: return
        TextInputStyler.apply(textInputLayout = binding.inputLayout, textInputStyle = textInputStyle)
    }
}
