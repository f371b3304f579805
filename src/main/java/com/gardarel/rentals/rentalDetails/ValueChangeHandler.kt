/*
 * Adapts a DmvItemBox into a (String) -> Unit by forwarding each value to makeUpdateAction.
 */
package com.gardarel.rentals.rentalDetails

class ValueChangeHandler(private val callbacks: DmvItemsViewModel.DmvItemBox) : Function1<String, Unit> {
    override fun invoke(updatedValue: String) {
        callbacks.makeUpdateAction(updatedValue)
    }
}
