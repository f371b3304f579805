/*
 * No-argument callback that calls reload on the listing detail view model each time it runs.
 */
package app.listingdetail

import com.gardarel.listings.preview.details.ListingDetailViewModel

internal class RefreshLambda(
    private val viewModel: ListingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
