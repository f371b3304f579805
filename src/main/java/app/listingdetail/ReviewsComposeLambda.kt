/*
 * Draws one row of the lazy reviews list: the item at the index appears as a padded review with a
 * divider, followed by 8 dp of space. Before the first row only, it adds 16 dp of space, the
 * reviews header built from the state's summary, and another 8 dp, so the header scrolls along
 * with the list.
 */
package app.listingdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listings.preview.ReviewsHeader
import app.listings.preview.SingleReviewItem
import com.gardarel.listings.preview.details.AllReviewData
import com.gardarel.listings.preview.details.ReviewItem

internal class ReviewsComposeLambda(private val items: List<ReviewItem>, private val state: AllReviewData) {
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        // An index outside items throws here, so the list must only pass indexes below items.size.
        val element = items[index]
        // The first row is preceded by the reviews header.
        if (index == 0) {
            Spacer(Modifier.height(16.dp))
            ReviewsHeader(state.summary)
            Spacer(Modifier.height(8.dp))
        }
        SingleReviewItem(
            item = element,
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            divider = true
        )
        Spacer(Modifier.height(8.dp))
    }
}
