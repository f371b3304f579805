/*
 * Coroutine body that calls fetchSecondState on listingRepository and, once the fetch returns,
 * hands the result to secondStateLiveData through its l method.
 */
package app.listing2

import com.gardarel.listings.variation.ListingVariationViewModel
import kotlinx.coroutines.CoroutineScope

class SuspendLoadSecondState(
    private val viewModel: ListingVariationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.secondStateLiveData
        val result = viewModel.listingRepository.fetchSecondState()
        liveData.l(result)
    }
}
