/*
 * No-argument callback that removes the item at a fixed index from the DMV items view model.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class InventoryItemCallback(private val viewModel: DmvItemsViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        viewModel.removeItem(index)
    }
}
