/*
 * Function object that passes each updated text value to the owning box's plateNumberUpdateAction.
 */
package com.gardarel.rentals.rentalDetails

class InventoryBodyChangedHandler(private val owner: DmvItemsViewModel.DmvItemBox) : (String) -> Unit {
    override fun invoke(updatedValue: String) {
       owner.plateNumberUpdateAction(updatedValue)
    }
}
