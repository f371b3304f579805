/*
 * Posts an ElreTiaEvent with value 0 to the view model's navigation events.
 */
package com.gardarel.rentals.rentalDetails

class ResetInventoryAction(private val viewModel: RentalDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.value=RentalDetailsEvent.ElreTiaEvent(0)

    }

}
