/*
 * Supplies a CheckoutViewModel to a view model provider by delegating to
 * CheckoutViewModelFactory.create with the stored inquiry bundle.
 */
package app.observers

import app.reservation.delay.CheckoutViewModel
import app.links.InquiryDataBundle
import androidx.lifecycle.viewmodel.CreationExtras

internal class InquiryViewModelFactory(
    val viewModel: CheckoutViewModel.CheckoutViewModelFactory,
    val inquiryDataBundle: InquiryDataBundle,
    val isIntentTimedOut: Boolean
) : (CreationExtras) -> CheckoutViewModel{

    /**
     * The CreationExtras are ignored, and a timed-out intent is passed as autoStart.
     */
    override fun invoke(p1: CreationExtras): CheckoutViewModel = viewModel.create(
        dataBundle = inquiryDataBundle,
        autoStart = isIntentTimedOut
    )

}
