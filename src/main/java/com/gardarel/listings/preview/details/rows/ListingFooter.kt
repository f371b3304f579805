/*
 * Draws a listing's bottom bar with a price on the left and a reserve button on the right, or
 * nothing at all when the footer is turned off. ListingFooter reads the flags in FooterData, picks
 * one of the two private price layouts and passes the button click to the action that FooterData
 * carries. The preview wraps a sample FooterData in the app theme for light and dark modes.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Green60
import com.gardarel.appresources.Green70
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.FooterData

@Composable
fun ListingFooter(footerData: FooterData) {
    // Because run is inline, this return exits ListingFooter itself, so when showFooter is false
    // not even the divider or background is drawn.
    footerData.run {
        if (!showFooter) return
    }
    Column(modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colors.background)) {
        Divider()
        Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
            // The weight of 1f gives the price column all the width the button leaves free, which
            // pushes the button to the row's end.
            Column(modifier = Modifier.weight(1f).align(Alignment.CenterVertically)) {
                // The rows sit in a Column, so the two rows of the discounted layout stack
                // vertically instead of sitting side by side.
                if (footerData.hasFirstMonthDiscount) DiscountedPriceRow(footerData)
                else RegularPriceRow(footerData)
            }
            NeighborPrimaryButton(
                onClick = { footerData.onReserveClickAction() },
                text = stringResource(R.string.reserve),
                textStyle = NeighborTypography.subhead2,
            )
        }
    }
}

@Composable
private fun RegularPriceRow(footerData: FooterData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The regular monthly rate is followed by the per-month suffix.
        Text(
            text = footerData.regularMonthlyRate,
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
        Text(
            text = stringResource(R.string.slash_month),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body2
        )
    }
}

@Composable
private fun DiscountedPriceRow(footerData: FooterData) {
    // Bottom alignment puts the larger price text and the smaller caption on a common bottom edge.
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = footerData.firstMonthPrice ?: "",
            color = MaterialTheme.colors.Green60,
            style = NeighborTypography.subhead2
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.numeric_first_month),
            color = MaterialTheme.colors.Green70,
            style = NeighborTypography.body3
        )
    }
    // This second line shows the regular rate in the smaller subhead3 style, under the discounted
    // first-month line.
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = footerData.regularMonthlyRate,
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead3
        )
        Text(
            text = stringResource(R.string.slash_month_after_that),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3
        )
    }
}

@Composable
fun PreviewListingFooter(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme) {
        // The sample values go in by position, so their meaning follows FooterData's parameter
        // order.
        val footerData = FooterData(true, true, "$50", "$100", {})
        ListingFooter(footerData)
    }
}
