/*
 * When invoked, applies the date component's text-based style to the holder's year field only; a
 * null style or text-based part leaves it unchanged.
 */
package app.imagefactory

import app.ui.styling.TextInputStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import z10.DateField

internal class DateInputErrorStyler(
    private val dateField: UiComponent.InputDate,
    private val holder: DateField,
) : () -> Unit {
    override fun invoke() {
        dateField.style?.textBasedStyle()?.let { textInputStyle ->
            TextInputStyler.applyTextInputStyles(holder.year, textInputStyle)
        }
    }
}
