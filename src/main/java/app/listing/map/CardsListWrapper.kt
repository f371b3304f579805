/*
 * Adapts a non-null listing card into a parameterless composable that draws it through PaddedCard
 * with the given measurement state.
 */
package app.listing.map

import androidx.compose.runtime.Composable
import app.features.ComponentMeasurement
import app.listing4.ListingCardMapper.ListingResultCardItem

private class CardsListWrapper(
    private val cardItem: ListingResultCardItem,
    private val contentState: ComponentMeasurement,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaddedCard(cardItem, contentState)
    }
}
