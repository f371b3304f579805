/*
 * Replaces zipCode by assigning a copied billing address form. A null form stays null, and
 * SubmitPaymentLambda then reports an error.
 */
package payment.method.lambdas

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel

class ZipCodeUpdateLambda(
    private val viewModel: PaymentMethodViewModel
) : Function1<String, Unit> {

    override fun invoke(
        zipCode: String
    ) {
        val address = viewModel.billingAddressForm.value
        viewModel.billingAddressForm.value = address?.copy(zipCode = zipCode)
    }

}
