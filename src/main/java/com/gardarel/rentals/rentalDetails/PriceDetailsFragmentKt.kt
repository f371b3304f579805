/*
 * Draws a price breakdown card from one PriceBreakdownInfo, with rows for the monthly subtotal, an
 * optional protection plan and the service fee, then a reminder note, a divider and the monthly
 * total. Every amount arrives as a ready-formatted string, so nothing here adds up or formats
 * numbers. Each labelled row goes through PriceInfoPiece. A row becomes tappable, turns its value
 * blue and shows a chevron only when it is given a click action, which here is only the protection
 * plan row. Two previews render the screen with and without that row, once per theme value from
 * the parameter provider.
 */
package com.gardarel.rentals.rentalDetails

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.blue70
import com.gardarel.appresources.gray10
import com.gardarel.appresources.gray50
import com.gardarel.appresources.gray80
import com.gardarel.rentals.R

/**
 * Fills the whole screen with the surface color and puts the card at the top left, inset by 16dp
 * on every side.
 */
@Composable
private fun ScreenComposable(info: PriceBreakdownInfo) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PriceInfoPiece(R.string.monthly_rental_price, info.monthlySubtotal)
                // Only the row is hidden when showProtectionPlan is false: monthlyTotal is shown
                // exactly as passed in, so hiding the row does not change the total.
                if (info.showProtectionPlan) {
                    // Passing a non-null clickAction is what makes this row tappable and styled as
                    // a link inside PriceInfoPiece.
                    PriceInfoPiece(
                        R.string.protection_plan,
                        info.protectionPlanFees,
                        clickAction = { info.protectionPlanClickAction.invoke() }
                    )
                }
                PriceInfoPiece(R.string.service_fee, info.serviceFees)

                Spacer(Modifier.height(4.dp))

                // Uses the same 24dp horizontal inset as the rows, so the note lines up with their
                // labels.
                Text(
                    text = stringResource(id = R.string.secure_msg_reminder),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colors.gray80,
                    style = NeighborTypography.body4
                )

                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colors.gray10
                )

                TotalPriceRow(info.monthlyTotal)
            }
        }
    }
}

/**
 * Lays out the same way as PriceInfoPiece but centres the items vertically, uses a larger value
 * style and is never clickable.
 */
@Composable
private fun TotalPriceRow(monthlyTotal: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 1f weight takes up the free width, which pushes the amount to the right edge of the
        // row.
        Text(
            stringResource(R.string.total),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.gray80,
            style = NeighborTypography.body3
        )
        // monthlyTotal is passed as the format argument of the x_slash_month string resource, so
        // the per-month wording comes from resources and not from the caller.
        Text(
            stringResource(R.string.x_slash_month, monthlyTotal),
            color = MaterialTheme.colors.black,
            style = NeighborTypography.subhead2
        )
    }
}

/**
 * Draws one label and value row. A null clickAction (the default) gives a plain grey row, and any
 * other value turns the row into a link.
 */
@Composable
private fun PriceInfoPiece(
    @StringRes infoLabelRes: Int,
    infoValue: String,
    clickAction: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = clickAction != null) {
                clickAction?.invoke()
            }
            .padding(horizontal = 24.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(infoLabelRes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.gray80,
            style = NeighborTypography.body3
        )
        // Chooses blue70 when clickAction is set and gray80 when it is not. This colour is the
        // only visual difference between the two kinds of amount text.
        val valueColor =
            if (clickAction == null) MaterialTheme.colors.gray80 else MaterialTheme.colors.blue70
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                infoValue,
                color = valueColor,
                style = NeighborTypography.subhead3
            )
            if (clickAction != null) {
                // The null contentDescription marks the chevron as decorative, so accessibility
                // services skip it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_bold),
                    contentDescription = null,
                    tint = MaterialTheme.colors.gray50,
                )
            }
        }
    }
}

/**
 * Shows the protection plan row as clickable, using a no-op click action.
 */
@Preview
@Composable
fun PreviewScreenComposableWithProtectionPlan(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
        ScreenComposable(
            info = PriceBreakdownInfo(
                monthlySubtotal = "$1,000",
                protectionPlanFees = "$200",
                serviceFees = "$50",
                monthlyTotal = "$1,250",
                showProtectionPlan = true,
                protectionPlanClickAction = {}
            )
        )
    }
}

/**
 * Uses the same amounts as the other preview, so the total still reads "$1,250" even though the
 * "$200" plan row is hidden.
 */
@Preview
@Composable
fun PreviewScreenComposableWithoutProtectionPlan(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
        ScreenComposable(
            info = PriceBreakdownInfo(
                monthlySubtotal = "$1,000",
                protectionPlanFees = "$200",
                serviceFees = "$50",
                monthlyTotal = "$1,250",
                showProtectionPlan = false,
                protectionPlanClickAction = {}
            )
        )
    }
}
