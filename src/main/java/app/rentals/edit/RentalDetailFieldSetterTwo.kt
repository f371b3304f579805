/*
 * Takes a new text value and asks the view model to update the item at the stored index, setting
 * its color field through DmvItemAddressCopier.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

internal class RentalDetailFieldSetterTwo(
    private val item: DmvItemsViewModel,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(newValue: String) = item.updateItem(index, DmvItemAddressCopier(newValue))
}
