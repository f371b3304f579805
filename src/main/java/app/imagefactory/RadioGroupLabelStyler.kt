/*
 * Applies the radio group's text-based style to the group's label view when invoked, skipping it
 * if either the style or its text-based part is null.
 */
package app.imagefactory

import app.ui.styling.TextViewStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import z10.RadioGroupHolder

internal class RadioGroupLabelStyler(
    private val labelHolder: RadioGroupHolder,
    private val radioGroup: UiComponent.InputRadioGroup,
) : () -> Unit {
    override fun invoke() {
        radioGroup.style?.textBasedStyle()?.let { textViewStyle ->
            TextViewStyler.applyTextViewStyles(labelHolder.radioGroupLabel, textViewStyle)
        }
    }
}
