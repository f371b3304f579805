/*
 * Loads listing limits until one load succeeds: existing limits return early, sizeId is narrowed
 * to Int for the repository, and only Success data is stored in mutableLimits, so a failure leaves
 * limits null for a retry.
 */
package app.listing.size

import androidx.lifecycle.MutableLiveData
import app.review.Success
import com.gardarel.listings.questionnaire.size.LQSizeViewModel
import kotlinx.coroutines.CoroutineScope

class LoadListingSizeLambda(
    val viewModel: LQSizeViewModel,
    val sizeId: Long?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.limits.value != null) {
            return
        }

        val result = viewModel.listingRepository.getListingLimits(sizeId?.toInt())
        if (result is Success) {
            (viewModel.mutableLimits as MutableLiveData<Any?>).value = result.data
        }
    }
}
