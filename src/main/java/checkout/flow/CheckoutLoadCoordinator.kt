/*
 * Loads the host user and the listing metadata for the checkout view model. It writes them into
 * the view model's UI state, or writes an error into summaryResult. Each nested task wraps one
 * repository call keyed by an id from the view model's listing.
 */
package checkout.flow

import app.review.Success
import app.review.errorFromResources
import com.gardarel.checkout.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CheckoutLoadCoordinator(private val viewModel: CheckoutViewModel) {

    class FetchUserTask(private val viewModel: CheckoutViewModel) {
        suspend operator fun invoke() = viewModel.userRepository.getUser(viewModel.listing.userId, false)
    }

    class FetchListingTask(private val viewModel: CheckoutViewModel) {
        suspend operator fun invoke() = viewModel.listingRepository.getListingMetadata(viewModel.listing.listingId, false)
    }

    // Fetches the host and the listing data in parallel; the state is only updated when both succeed.
    suspend fun load(scope: CoroutineScope) {
        val userDeferred = scope.async { FetchUserTask(viewModel)() }
        val listingDeferred = scope.async { FetchListingTask(viewModel)() }

        // Both results are awaited before either is checked, so a failure in one still waits for
        // the other.
        val userResult = userDeferred.await()
        val listingResult = listingDeferred.await()

        if (userResult is Success && listingResult is Success) {
            // If uiState holds null, the safe call leaves it null and the fetched data is dropped.
            viewModel.uiState.value = viewModel.uiState.value?.copy(
                listing = listingResult.data,
                host = userResult.data
            )
        } else {
            viewModel.summaryResult.value = errorFromResources(arrayOf(userResult, listingResult))
        }
    }
}
