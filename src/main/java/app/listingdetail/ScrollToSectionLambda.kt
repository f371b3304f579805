package app.listingdetail

import androidx.compose.foundation.lazy.LazyListState
import com.gardarel.listings.preview.details.ListingDetailItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the list to the first section item, or does nothing when there is none.
internal class ScrollToSectionLambda(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val items: List<ListingDetailItem>,
) : () -> Unit {
    override fun invoke() {
        // Scrolling suspends, so it runs in a launched coroutine. The section search sees items as
        // held by this lambda.
        scope.launch {
            val index = items.indexOfFirst { it is ListingDetailItem.Section }
            if (index >= 0) listState.k(index)
        }
    }
}
