/*
 * Composable wrapper that renders a listing result card through drawCardContent and passes the
 * selection flag on unchanged.
 */
package app.listing.map

import androidx.compose.runtime.Composable
import app.listing4.ListingCardMapper.ListingResultCardItem

@Composable
fun styledComposable(style: ListingResultCardItem, isSelected: Boolean) {
    drawCardContent(
        vehicleCard = style,
        isSelected = isSelected
    )
}
