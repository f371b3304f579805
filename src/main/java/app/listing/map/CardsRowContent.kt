/*
 * Adapts one listing card into a parameterless composable that renders its StatusLabel.
 */
package app.listing.map

import androidx.compose.runtime.Composable
import app.listing4.ListingCardMapper.ListingResultCardItem

private class CardsRowContent(
    private val cardItem: ListingResultCardItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatusLabel(cardItem)
    }
}
