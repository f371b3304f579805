/*
 * Flips the view model's isExpanded flag, then copies every Expandable item in the current list
 * with the new value and passes the result, wrapped in Success, to items.l.
 */
package app.listingdetail

import app.review.Success
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.listings.preview.details.ListingDetailViewModel

internal class ToggleExpandLambda(
    private val viewModel: ListingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        // The flag flips before the copies are made so that they take the new state. It flips even
        // when items has no data.
        viewModel.isExpanded = !viewModel.isExpanded
        viewModel.items.value?.data
            ?.let { items ->
                val toggledItems = items.map {
                    when (it) {
                        is ListingDetailItem.Expandable -> it.copy(isExpanded = viewModel.isExpanded)
                        else -> it
                    }
                }
                viewModel.items.l(Success(toggledItems))
            }
    }
}
