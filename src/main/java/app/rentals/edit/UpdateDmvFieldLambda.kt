/*
 * Asks the view model to replace the item at index with a copy whose year is newValue.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class UpdateDmvFieldLambda(private val viewModel: DmvItemsViewModel, private val index: Int) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.updateItem(index, SetDmvItemNameLambda(newValue))
    }
}
