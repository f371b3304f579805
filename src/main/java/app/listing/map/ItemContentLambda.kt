package app.listing.map

import app.listing4.ListingCardStyles
import app.listing4.ListingItemCard
import app.search.SearchViewModel.ResultRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item content that shows a listing row as a listing card.
 */
fun ItemContentLambda(holder: ResultRow): @Composable LazyItemScope.() -> Unit = {
    ListingItemCard((holder as ResultRow.ListingRow).listing, cardStyles = ListingCardStyles.Default)
}
