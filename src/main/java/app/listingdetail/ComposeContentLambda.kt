package app.listingdetail

import androidx.compose.runtime.Composable
import com.gardarel.listings.preview.details.AllReviewData
import com.gardarel.listings.preview.details.ListingDetailScreen

// Redraws the listing detail screen for the given state when its scope recomposes.
internal class ComposeContentLambda(
    private val state: AllReviewData,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int
) {

    /**
     * Draws only from state; the changed flags passed at construction are not kept.
     */
    @Composable
    fun invoke() {
        ListingDetailScreen(state)
    }
}
