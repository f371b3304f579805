/*
 * Composable wrapper that renders a listing result card through drawVehicleCard and passes the
 * selection flag on unchanged.
 */
package app.listing.map

import androidx.compose.runtime.Composable
import app.listing4.ListingCardMapper.ListingResultCardItem

@Composable
fun labelComposable(style: ListingResultCardItem, isSelected: Boolean) {
    drawVehicleCard(
        vehicleCard = style,
        isSelected = isSelected
    )
}
