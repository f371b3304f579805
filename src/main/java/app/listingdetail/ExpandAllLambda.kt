/*
 * Sets the view model's expandedAll flag, then rebuilds the current item list with showExpandAll
 * cleared on every Expandable item and passes it, wrapped in Success, to items.l.
 */
package app.listingdetail

import app.review.Success
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.listings.preview.details.ListingDetailViewModel

internal class ExpandAllLambda(
    private val viewModel: ListingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.expandedAll = true
        // When items holds no value or no data, only the flag changes.
        viewModel.items.value?.data
            ?.let { items ->
                val expandAllItems = items.map {
                    when (it) {
                        is ListingDetailItem.Expandable -> it.copy(showExpandAll = false)
                        else -> it
                    }
                }
                viewModel.items.l(Success(expandAllItems))
            }
    }
}
