/*
 * Forwards each new text value, wrapped in a FirstTextCopyLambda, to the view model's secondary
 * contact form update.
 */
package com.gardarel.checkout.rentalpayments

import app.checkout.di.FirstTextCopyLambda

class FieldUpdateHandlerOne(
    private val viewModel: RentalPaymentsViewModel
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        viewModel.updateSecondaryContactFormData(
            FirstTextCopyLambda(
                newValue
            )
        )
    }
}
