/*
 * Writes a copy of the billing address form with the city replaced. A null form stays null and is
 * not created.
 */
package payment.method.lambdas

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel

class CityUpdateLambda(
    private val viewModel: PaymentMethodViewModel
) : Function1<String, Unit> {

    override fun invoke(
        city: String
    ) {
        val address = viewModel.billingAddressForm.value
        viewModel.billingAddressForm.value = address?.copy(city = city)
    }

}
