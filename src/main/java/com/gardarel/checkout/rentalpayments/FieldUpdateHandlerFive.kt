/*
 * Forwards each new text value, wrapped in a SetCityAction, to the view model's secondary contact
 * form update.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetCityAction

class FieldUpdateHandlerFive(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            SetCityAction(
                newValue
            )
        )
    }
}
