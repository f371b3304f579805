/*
 * Text callback that sets the licensePlateNumber of the item at a fixed index through
 * DmvItemNameUpdater.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class InventoryItemNameSetter(private val viewModel: DmvItemsViewModel, private val index: Int) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.updateItem(index, DmvItemNameUpdater(newValue))
    }
}
