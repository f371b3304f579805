/*
 * Callable that takes new text and asks the view model to update field fieldIndex with a
 * SetDmvItemNumberLambda wrapping that text.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

internal class FieldUpdateLambda(
    private val viewModel: DmvItemsViewModel,
    private val fieldIndex: Int
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.updateField(
            fieldIndex,
            SetDmvItemNumberLambda(newValue)
        )
    }
}
