/*
 * Suspends to load payment card info from the repository into paymentCardInfoResult, after calling
 * setupViewModel on it.
 */
package payment.method.lambdas

import app.factory.setupViewModel
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel

suspend fun fetchToken(
    viewModel: PaymentMethodViewModel
) = viewModel.run {
    paymentCardInfoResult.setupViewModel()
    paymentCardInfoResult.value = paymentsRepository.getPaymentCardInfo()
}
