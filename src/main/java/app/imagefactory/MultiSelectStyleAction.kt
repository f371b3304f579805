/*
 * When invoked, styles the multi-select's listSelector with select.e through SelectStyler, and
 * does nothing if select.e is null.
 */
package app.imagefactory

import app.ui.bindings.SelectHolder
import app.ui.styling.SelectStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

class MultiSelectStyleAction(
    val select: UiComponent.InputMultiSelect,
    val binding: SelectHolder
) : () -> Unit {
    override fun invoke() {
        val selectStyle = select.e ?: return

        SelectStyler.apply(
            textInputLayout = binding.listSelector,
            componentStyle = selectStyle
        )
    }
}
