/*
 * Suspending function that sets startConversationEvents to Loading, then stores the tracker's
 * result for the listing's userId.
 */
package app.rentals.edit

import app.review.Loading
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel
import kotlinx.coroutines.CoroutineScope

class FetchListingSuspendLambda(
    private val viewModel: RentalDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startConversationEvents.value = Loading()
        // A null listing skips the call and sets the value to null rather than leaving Loading.
        viewModel.startConversationEvents.value = viewModel.listing?.let { viewModel.eventTracker.startConversationById(it.userId) }
    }
}
