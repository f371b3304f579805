/*
 * When invoked, restyles a checkbox's text from checkbox.d, and does nothing when d is null.
 */
package app.imagefactory

import app.ui.inputs.CheckboxBinding
import app.ui.styling.TextViewStyler
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.TextBasedComponentStyle

class CheckboxStyleAction(
    val checkbox: UiComponent.InputCheckbox,
    val binding: CheckboxBinding
) : () -> Unit {
    override fun invoke() {
        val style = checkbox.d ?: return

        // The cast throws ClassCastException if binding.checkbox is not a MaterialCheckBox.
        val checkBox = binding.checkbox as MaterialCheckBox

        // The first two constructor arguments are null, and the rest are d's fields b through h in
        // order.
        TextViewStyler.apply(
            textView = checkBox,
            style = TextBasedComponentStyle(
                null,
                null,
                style.b,
                style.c,
                style.d,
                style.e,
                style.f,
                style.g,
                style.h
            )
        )
    }
}
