/*
 * Suspends while the view model's payments repository fetches all payment methods, then stores
 * that result in the view model's allPaymentMethods state.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel

public final class LoadTosAcceptanceCoroutine(
    private final val `$viewModel`: RentalPaymentsViewModel,
) {
    public suspend operator fun invoke() {
        val result = `$viewModel`.paymentsRepository.getAllPaymentMethods()
        `$viewModel`.allPaymentMethods.value = result
    }
}
