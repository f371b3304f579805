/*
 * Acts as a callback for review list events. Error items open an error dialog on the fragment's
 * activity with the item's message, and every other item is dropped.
 */
package app.paymenthistory

import app.rental.ui.ReviewListItem
import app.ui.dialog.showErrorDialog
import com.gardarel.rentals.payment.history.PaymentHistoryFragment

class PaymentHistoryActivityNavigator(
    private val fragment: PaymentHistoryFragment,
) : (ReviewListItem) -> Unit {
    // Only error events are handled here.
    override fun invoke(item: ReviewListItem) {
        // requireActivity throws if the fragment is not attached when the event arrives.
        when (item) {
            is ReviewListItem.Error -> fragment.requireActivity()
                .showErrorDialog(
                    fragment.appCoordinator,
                    item.message
                )
            else -> {}
        }
    }
}
