/*
 * Forwards each new text value, wrapped in a SetAddressLine2Action, to the view model's secondary
 * contact form update, as a (String) -> Unit.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetAddressLine2Action

class FieldUpdateHandlerFour(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            SetAddressLine2Action(
                newValue
            )
        )
    }
}
