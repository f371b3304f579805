/*
 * Draws a listing's map marker as a rounded price label. drawVehicleCard passes straight to
 * drawCardContent, which takes the price text from the card's PriceInfo and hands it to
 * drawSizeRow. drawSizeText is the unselected shortcut. Selection swaps the colours: the fill
 * takes the primary text colour and the text takes the surface colour.
 */
package app.listing.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing4.ListingCardMapper.ListingResultCardItem
import app.listing4.ListingCardMapper.PriceInfo
import app.ui.theme.Typography
import app.ui.theme.primaryText

/** A listing's marker on the map: its monthly price on a label, filled while the listing is selected. */
@Composable
fun drawVehicleCard(vehicleCard: ListingResultCardItem, isSelected: Boolean) = drawCardContent(vehicleCard, isSelected)

/**
 * A discounted first month shows the discounted price in place of the monthly one. The when has no
 * else, so a new PriceInfo subtype must be handled here before it compiles.
 */
@Composable
fun drawCardContent(vehicleCard: ListingResultCardItem, isSelected: Boolean) =
    drawSizeRow(
        when (val price = vehicleCard.priceInfo) {
            is PriceInfo.RegularPrice -> price.monthlyPrice
            is PriceInfo.FirstMonthDiscountedPrice -> price.firstMonthDiscountedPrice
        },
        isSelected,
    )

@Composable
fun drawSizeRow(text: String, isSelected: Boolean) {
    val colors = MaterialTheme.colors
    val shape = RoundedCornerShape(12.dp)
    // Border and background share one shape, so the fill stays inside the rounded outline. Padding
    // comes after background, so the fill also covers the padded area.
    Text(
        text,
        Modifier.border(1.dp, colors.primaryText, shape)
            .background(if (isSelected) colors.primaryText else colors.surface, shape)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = if (isSelected) colors.surface else colors.primaryText,
        style = Typography.bodyMedium,
    )
}

@Composable
fun drawSizeText(text: String) = drawSizeRow(text, false)
