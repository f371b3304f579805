/*
 * Forwards each new string to the view model's updateItem for fieldIndex, wrapped in a
 * SetDmvItemValueLambda.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class UpdateStringFieldLambda(
    private val viewModel: DmvItemsViewModel,
    private val fieldIndex: Int
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.updateItem(fieldIndex, SetDmvItemValueLambda(newValue))
    }
}
