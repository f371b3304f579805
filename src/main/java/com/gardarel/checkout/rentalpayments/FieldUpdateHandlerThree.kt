/*
 * Forwards each new text value, wrapped in a SetAddressLine1Action, to the view model's secondary
 * contact form update, as a (String) -> Unit.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetAddressLine1Action

class FieldUpdateHandlerThree(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            SetAddressLine1Action(
                newValue
            )
        )
    }
}
