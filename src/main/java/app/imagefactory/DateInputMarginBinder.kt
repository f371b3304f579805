/*
 * When invoked, gives the holder's root view the primary margin from the date component's style;
 * any null along style, margin or size skips it.
 */
package app.imagefactory

import z10.DateField
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import d20.setMargin

internal class DateInputMarginBinder(
    private val dateField: UiComponent.InputDate,
    private val holder: DateField,
) : () -> Unit {
    override fun invoke() {
        dateField.style?.let { style ->
            style.margin?.primaryMargin?.dpSize?.let {
                holder.root.setMargin(it)
            }
        }
    }
}
