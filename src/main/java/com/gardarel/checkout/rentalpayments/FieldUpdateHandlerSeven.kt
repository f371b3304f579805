/*
 * Forwards each new text value, wrapped in a SetStateAction, to the view model's secondary contact
 * form update.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetStateAction

class FieldUpdateHandlerSeven(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            SetStateAction(
                newValue
            )
        )
    }
}
