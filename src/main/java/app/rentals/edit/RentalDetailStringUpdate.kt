/*
 * Text callback that updates the item at a fixed index in DmvItemsViewModel by copying it with
 * licensePlateNumber set to the received string.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class RentalDetailStringUpdate(val presenter: DmvItemsViewModel, val index: Int) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(p1: String) {
        presenter.updateItem(index) { it.copy(licensePlateNumber = p1) }
    }
}
