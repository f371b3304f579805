/*
 * After a one-second wait, parses the text as a daily dollar price, fetches price info for the
 * bundle's postal code, and posts the formatted total fees on the main dispatcher.
 */
package app.listing.pricing

import com.gardarel.js.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.review.Success

suspend fun CoroutineScope.fetchPrice(
    viewModel: PriceViewModel,
    text: String
) {
    delay(1000)
    val lqState = viewModel.bundleLive.value?.lqState
    viewModel.bundleLive.value ?: return
    if (text.length <= 0) return

    // Stays null when there is no lqState or postal code; a missing userId is sent as 0.
    val priceInfo = lqState?.postalCode?.let { postalCode ->
        val dailyPriceDollars = text.toDouble()
        viewModel.listingRepository.getPriceInfo(dailyPriceDollars, postalCode, lqState.userId ?: 0)
    }

    withContext(viewModel.mainDispatcher) {
        // Null or non-Success results post nothing.
        if (priceInfo is Success) {
            viewModel.priceErrorData.postValue(
                Success(
                    viewModel.resources.getString(
                        R.string.x_slash_mo,
                        priceInfo.data.getTotalFees().format(2)
                    )
                )
            )
        }
    }
}
