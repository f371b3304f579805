/*
 * Renders the price section of a listing's details: a divider, a heading, then either a bordered
 * first-month discount banner or two fee rows, followed by bottom spacing. PriceInfo reads the
 * item's firstMonthDiscount flag twice, once for the heading text and once for the body, so the
 * heading and body always match. The fee rows show amount strings exactly as the item holds them,
 * beside localized labels.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Green60
import com.gardarel.appresources.Green70
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun PriceInfo(item: ListingDetailItem.PriceInfo) {
    // The 24dp horizontal padding applies to the divider and to every row below it.
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Divider()
        Spacer(Modifier.height(28.dp))
        // The same flag that picks the body also picks the heading: true gives
        // first_numeric_month_discount, false gives price_breakdown.
        Text(
            text = stringResource(
                if (item.firstMonthDiscount) R.string.first_numeric_month_discount else R.string.price_breakdown
            ),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
        Spacer(Modifier.height(8.dp))
        if (item.firstMonthDiscount) {
            FirstMonthDiscount()
        } else {
            FeeInfoBlock(item)
        }
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun FirstMonthDiscount() {
    // The border takes the theme's small shape so its corners follow the theme, and the padding
    // comes after the border so the content sits inside the outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colors.Gray20, MaterialTheme.shapes.small)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null content description marks the icon as decorative, since the texts beside it carry
        // the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_dollar_sign_square),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = MaterialTheme.colors.Green60
        )
        Spacer(Modifier.width(4.dp))
        // Top alignment of the row keeps the icon level with the first line of this text column.
        Column {
            Text(
                text = "Enjoy 50% off your 1st month",
                color = MaterialTheme.colors.Green70,
                style = NeighborTypography.body3
            )
            Text(
                text = "If you stay 2 months or more",
                color = MaterialTheme.colors.Black,
                style = NeighborTypography.subhead3
            )
        }
    }
}

@Composable
private fun FeeInfoBlock(item: ListingDetailItem.PriceInfo) {
    // FeeInfoBlock has no container of its own, so these two rows stack vertically only because
    // PriceInfo calls it inside its Column.
    SingleFeeInfoItem(
        item.regularMonthlyRate, R.string.monthly_rate
    )
    SingleFeeInfoItem(
        item.regularServiceFee, R.string.service_fee
    )
}

@Composable
private fun SingleFeeInfoItem(
    amountText: String,
    feeTypeTextRes: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the label all the leftover width, which pushes the amount to the right
        // edge and makes a long label wrap.
        Text(
            text = stringResource(feeTypeTextRes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.body3
        )
        Text(
            text = amountText,
            color = MaterialTheme.colors.Gray70,
            style = NeighborTypography.body3
        )
    }
}

/**
 * The provider supplies theme flag values, and each value renders this preview inside
 * AppThemePreviewBox.
 */
@Preview
@Composable
fun PreviewPriceInfo(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    }
}
