/*
 * Coroutine body that fetches the first state from listingRepository with null for both arguments,
 * then hands the result to firstStateLiveData through its l method.
 */
package app.listing2

import com.gardarel.listings.variation.ListingVariationViewModel
import kotlinx.coroutines.CoroutineScope

class SuspendLoadFirstState(
    private val viewModel: ListingVariationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.firstStateLiveData
        val result = viewModel.listingRepository.fetchFirstState(null, null)
        liveData.l(result)
    }
}
