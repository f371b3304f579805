/*
 * Compose building blocks for the rental detail screen. A label and value row becomes tappable,
 * with a highlighted value and a chevron, only when a click handler is given. A full-size card
 * hosts a rental price summary. A total row shows a monthly price through a format string. All
 * rows share the same horizontal inset and take their colors from the current MaterialTheme
 * palette.
 */
package com.gardarel.rentals.rentalDetails

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.rentals.edit.PriceBreakdownInfo
import app.ui.theme.AppColorPalette
import app.rentals.edit.RentalSummaryLambda
import app.ui.theme.AppTypography
import app.ui.theme.highlightedTextColor
import app.ui.theme.iconTint
import app.ui.theme.textColor

@Composable
fun DetailRow(
    @StringRes titleResId: Int,
    value: String,
    onClick: (() -> Unit)? = null
) {
    val appColorPalette = MaterialTheme.colors
    // A null handler disables the clickable modifier, so a plain row gives no ripple and no tap
    // feedback.
    val isRowClickable = onClick != null
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable (
                enabled = isRowClickable,
                onClick = { onClick?.invoke() }
            )
            .padding(horizontal = 24.dp)
            .padding(top = 8.dp)
    ) {
        // Weight 1f lets the title fill the spare width and pushes the value group to the trailing
        // edge.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(titleResId),
            style = AppTypography.bodyLarge,
            color = AppColorPalette.textPrimary(appColorPalette)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                style = AppTypography.titleSmall,
                color = if (onClick == null) {
                    AppColorPalette.textPrimary(appColorPalette)
                } else {
                    AppColorPalette.highlightedTextColor(appColorPalette)
                }
            )
            if (onClick != null) {
                // The chevron is decorative, so it has a null content description and only the
                // texts are read aloud.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_bold),
                    contentDescription = null,
                    tint = AppColorPalette.iconTint(appColorPalette)
                )
            }
        }
    }
}

@Composable
internal fun PriceBreakdownCard(details: PriceBreakdownInfo) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp)
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            // RentalSummaryLambda is called with the details and its result is invoked at once,
            // inside the card's content scope.
            RentalSummaryLambda(details)()
        }
    }
}

@Composable
fun TotalRow(monthlyPrice: String) {
    val appColorPalette = MaterialTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.total),
            style = AppTypography.bodyLarge,
            color = AppColorPalette.textPrimary(appColorPalette)
        )
        Text(
            text = stringResource(
                id = R.string.x_slash_month,
                monthlyPrice
            ),
            style = AppTypography.titleLarge,
            color = AppColorPalette.textColor(appColorPalette)
        )
    }
}
