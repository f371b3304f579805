/*
 * Wraps a nullable listing card as composable content for an animated-visibility scope, handing it
 * with its measurement state to PaddedCard.
 */
package app.listing.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.features.ComponentMeasurement
import app.listing4.ListingCardMapper.ListingResultCardItem

private class AnimatedCardContent(
    private val cardItem: ListingResultCardItem?,
    private val contentState: ComponentMeasurement,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        // A null card matches no branch and emits nothing, so the animated slot stays empty.
        when (val listingCard = cardItem) {
            is ListingResultCardItem -> {
                PaddedCard(listingCard, contentState)
            }

            else -> {}
        }
    }
}
