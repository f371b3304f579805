/*
 * Resets the autocomplete state: empties the query text and sets predictions to null.
 */
package app.autocomplete

import kotlin.jvm.internal.Lambda

class ClearQueryAction(val viewModel: AutocompleteViewModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.queryController.setText("")
        viewModel.predictions.value = null
    }
}
