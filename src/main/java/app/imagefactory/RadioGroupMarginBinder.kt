/*
 * Sets the root of the radio group layout to the margin given in the group's style; a null style,
 * margin or size skips it.
 */
package app.imagefactory

import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import d20.setMargin
import z10.RadioGroupHolder

internal class RadioGroupMarginBinder(
    private val layoutHolder: RadioGroupHolder,
    private val radioGroup: UiComponent.InputRadioGroup,
) : () -> Unit {
    override fun invoke() {
        radioGroup.style?.let { style ->
            style.margin?.margin?.dpSize?.let {
                layoutHolder.root.setMargin(it)
            }
        }
    }
}
