/*
 * Wraps a TosRequired status as a no-argument click action that toggles its host ToS checkbox.
 */
package com.gardarel.checkout.rentalpayments

class TosCallbackAction(private val tosStatus: RentalPaymentsViewModel.AdditionalTosStatus.TosRequired) : () -> Unit {
    override fun invoke() {
        tosStatus.onHostToSCheckboxToggled()
    }
}
