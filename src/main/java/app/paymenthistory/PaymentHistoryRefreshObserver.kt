/*
 * Asks the fragment's view model to refresh only when the flag is true. False does nothing.
 */
package app.paymenthistory

import com.gardarel.rentals.payment.history.PaymentHistoryFragment

class PaymentHistoryRefreshObserver(
    private val fragment: PaymentHistoryFragment,
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            fragment.viewModel.refresh()
        }
    }
}
