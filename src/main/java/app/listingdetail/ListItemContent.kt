/*
 * Composable item-content lambda for a lazy list that renders the item at the given index through
 * the fragment's ItemContent, passing along the retry and item-click callbacks unchanged.
 */
package app.listingdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gardarel.listings.preview.details.ListingDetailFragment
import com.gardarel.listings.preview.details.ListingDetailItem

internal class ListItemContent(
    private val items: List<ListingDetailItem>,
    private val fragment: ListingDetailFragment,
    private val onRetry: () -> Unit,
    private val onItemClick: (ListingDetailItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items. The LazyItemScope argument is ignored, so item content
        // does not depend on the scope.
        val item = items[index]
        fragment.ItemContent(
            item,
            onRetry,
            onItemClick,
        )
    }
}
