/*
 * No-argument callback that forwards each call to the presenter's onProtectionPlanClicked.
 */
package com.gardarel.rentals.rentalDetails

internal class ProtectionPlanClicked(private val presenter: RentalDetailPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onProtectionPlanClicked()
    }
}
