/*
 * Opens the help articles for a non-null message id through the fragment's coordinator. It then
 * clears the view model's message, so the same id is not handled twice.
 */
package app.paymenthistory

import com.gardarel.rentals.payment.history.PaymentHistoryFragment

class PaymentHistoryMessageHandler(
    private val fragment: PaymentHistoryFragment,
) : (Int?) -> Unit {
    override fun invoke(message: Int?) {
        if (message != null) {
            fragment.appCoordinator.openHelpArticles(fragment.requireContext(), message)
            // If this value is observed, the reset calls invoke again with null, which the null
            // check skips.
            fragment.viewModel.message.value = null
        }
    }
}
