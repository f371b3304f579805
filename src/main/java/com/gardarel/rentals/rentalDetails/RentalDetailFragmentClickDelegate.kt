/*
 * Lists the click and tap callbacks the rental detail screen reports to its handler.
 */
package com.gardarel.rentals.rentalDetails

interface RentalDetailFragmentClickDelegate {
    fun onClickMessage()
    fun onClickCancel()
    fun onListingClicked(listingId: Int)
    fun onAddressTextClick(latitude: Double, longitude: Double)
    fun onClickEditStorage()
    fun onNextStepClick()
}
