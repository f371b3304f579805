/*
 * Takes a new text value and asks the view model to update the item at the stored index, setting
 * its model field through DmvItemEmailCopier.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

internal class RentalDetailFieldSetter(
    private val item: DmvItemsViewModel,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(newValue: String) = item.updateItem(index, DmvItemEmailCopier(newValue))
}
