package app.rentals.edit

import app.di.chatviewmodel.StartConversationUseCase
import app.review.Loading
import com.gardarel.rentals.rentalDetails.RentalDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a conversation with the owner of the current listing.
 */
class FetchListingSuspendLambda(
    private val viewModel: RentalDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is sent first, so observers see it before the result.
        viewModel.detailsEvent.send(Loading())
        // With no listing, the event sent here is null.
        viewModel.detailsEvent.send(viewModel.listing?.let { StartConversationUseCase.startConversationById(viewModel.eventTracker, it.userId) })
    }
}
