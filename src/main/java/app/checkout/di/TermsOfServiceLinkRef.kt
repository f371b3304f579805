/*
 * A no-argument callback that asks the view model's URL helper for the terms-of-service URL and
 * posts it as an OpenCustomChromeTab effect.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel

public final class TermsOfServiceLinkRef(
    private final val `$viewModel`: RentalPaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        val effect = RentalPaymentsViewModel.CheckoutEffect.OpenCustomChromeTab(
            `$viewModel`.neighborUrlHelper.termsOfServiceUrl())
        `$viewModel`.effects.value = effect
    }
}
