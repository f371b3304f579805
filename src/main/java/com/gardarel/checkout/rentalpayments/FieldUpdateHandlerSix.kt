/*
 * Forwards each new text value, wrapped in a SetZipDigitsAction, to the view model's secondary
 * contact form update.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.SetZipDigitsAction

class FieldUpdateHandlerSix(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            SetZipDigitsAction(
                newValue
            )
        )
    }
}
