/*
 * A no-argument callback that builds the "/privacy-policy" URL from the view model's URL helper
 * and its default params, then posts it as an OpenCustomChromeTab effect.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel

public final class PrivacyPolicyLinkRef(
    private final val `$viewModel`: RentalPaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        val urlBuilder = `$viewModel`.neighborUrlHelper
        val effect = RentalPaymentsViewModel.CheckoutEffect.OpenCustomChromeTab(
            urlBuilder.buildUrl("/privacy-policy", urlBuilder.defaultParams))
        `$viewModel`.effects.value = effect
    }
}
