/*
 * Text callback that updates the item at a fixed index, writing the new text into its make field
 * through DmvItemDescriptionUpdater.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class InventoryItemDescriptionSetter(
    private val viewModel: DmvItemsViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.updateItem(index, DmvItemDescriptionUpdater(newValue))
    }
}
