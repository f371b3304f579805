/*
 * Forwards each new text value, wrapped in a SetCountryAction, to the view model's secondary
 * contact form update.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetCountryAction

class FieldUpdateHandlerEight(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            SetCountryAction(
                newValue
            )
        )
    }
}
