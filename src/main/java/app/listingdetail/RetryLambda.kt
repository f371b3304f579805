package app.listingdetail

import com.gardarel.listings.preview.details.ListingDetailViewModel

/**
 * Retry callback that calls reload on the view model, the same call RefreshLambda makes.
 */
internal class RetryLambda(
    private val viewModel: ListingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
