/*
 * Renders a listing summary as a modal dialog: ListingSummaryDialog hosts ListingInfoDialogCard
 * inside a Compose Dialog. The card stacks a title, a cover photo with a host-name overlay, a
 * wrapping row of badges, a divider and a price section from top to bottom. A single
 * COSummaryDialogInfo drives every section, and one dismiss callback serves both the dialog's
 * dismiss request and the close icon. PriceRow chooses the discounted or regular layout, and
 * InfoBadges shows the superhost and rating badges only when their fields allow.
 */
package com.gardarel.checkout.summarydialog

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.google.accompanist.flowlayout.FlowRow
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.ProfileAvatar
import com.gardarel.appresources.black
import com.gardarel.appresources.blue60
import com.gardarel.appresources.gray10
import com.gardarel.appresources.gray50
import com.gardarel.appresources.gray80
import com.gardarel.appresources.gray90
import com.gardarel.appresources.green60
import com.gardarel.appresources.green70
import com.gardarel.appresources.white
import com.gardarel.appresources.yellow20
import com.gardarel.checkout.R

/**
 * Sample info shared by both preview functions; the Min preview copies it with the discount,
 * superhost badge and rating turned off.
 */
val dummyListingSummaryInfo =
    COSummaryDialogInfo(
        title = "10x10 Garage",
        hostPublicName = "Jordan M.",
        coverPhoto = "null",
        hostProfilePhoto = "null",
        isSuperhost = true,
        ratingSummary = "4.7 (12 reviews)",
        location = "Lehi, Utah",
        hasFirstMonthDiscount = true,
        regularMonthlyRate = "\$92.40",
        firstMonthRate = "\$47.20"
    )

@Composable
fun ListingSummaryDialog(
    info: COSummaryDialogInfo,
    dismissDialogAction: () -> Unit
) {
    // onDismissRequest fires on back press or an outside tap under the default dialog properties,
    // so these paths and the close icon all run the same action.
    Dialog(
        onDismissRequest = dismissDialogAction,
    ) {
        ListingInfoDialogCard(info, dismissDialogAction)
    }
}

@Composable
fun ListingInfoDialogCard(
    info: COSummaryDialogInfo,
    dismissDialogAction: () -> Unit
) {
    // Card lays its content out in a Box, so the Column and the Box below overlap, and the Box,
    // declared later, is drawn on top of the Column.
    Card(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val title = info.title
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // weight(1f) gives the title the width the Row has left, and the 48dp end padding
                // keeps long titles from running under the close button overlaid at the top end.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 48.dp),
                    text = title,
                    style = NeighborTypography.subhead2,
                    color = MaterialTheme.colors.black
                )
            }

            Spacer(Modifier.height(12.dp))

            ListingCoverAndHostName(info)

            Spacer(Modifier.height(12.dp))

            InfoBadges(info = info)

            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = MaterialTheme.colors.gray10
            )

            PriceRow(info = info)
        }

        // Sits above the Column's top-right corner; the 12dp padding offsets the button from the
        // card edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(
                onClick = dismissDialogAction,
                modifier = Modifier.align(Alignment.TopEnd),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_24px),
                        contentDescription = "Close dialog",
                        tint = MaterialTheme.colors.gray90
                    )
                }
            )
        }
    }
}

@Composable
private fun PriceRow(info: COSummaryDialogInfo) {
    // Only the discounted layout shows firstMonthRate. With the sample data it shows $47.20 for
    // the first month and then $92.40 per month; without the discount it shows only $92.40.
    if (info.hasFirstMonthDiscount) {
        DiscountedPriceRow(firstMonthPrice = info.firstMonthRate, regularMonthlyRate = info.regularMonthlyRate)
    } else {
        RegularPriceRow(regularMonthlyRate = info.regularMonthlyRate)
    }
}

@Composable
private fun InfoBadges(info: COSummaryDialogInfo) {
    // FlowRow wraps badges onto a new line when they exceed the card width, with 8dp between
    // badges and 2dp between lines.
    FlowRow(
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 2.dp
    ) {
        if (info.isSuperhost) {
            IconWithText(
                iconResId = R.drawable.ic_ribboncheck,
                iconColor = MaterialTheme.colors.blue60,
                text = stringResource(R.string.superhost)
            )
        }

        // A null ratingSummary hides the star badge, as the Min preview shows; the location badge
        // below is always shown.
        if (info.ratingSummary != null) {
            IconWithText(
                iconResId = R.drawable.ic_star_fill,
                iconColor = MaterialTheme.colors.yellow20,
                text = info.ratingSummary
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconWithText(
                iconResId = R.drawable.ic_location_pin,
                iconColor = MaterialTheme.colors.gray50,
                text = info.location
            )
        }
    }
}

@Composable
private fun ListingCoverAndHostName(info: COSummaryDialogInfo) {
    // Fixed 200dp height with clipping to the theme's small shape; the gray background shows while
    // the cover image loads or if it fails.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.gray10),
        contentAlignment = Alignment.TopStart

    ) {
        // Coil loads coverPhoto asynchronously and the painter redraws when the image arrives, so
        // the Box keeps its size throughout.
        val coverPhotoPainter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(info.coverPhoto)
                .build()
        )

        val hostProfilePainter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(info.hostProfilePhoto)
                .build()
        )

        // matchParentSize fills the Box without changing its measured size, and Crop scales the
        // photo to cover the area, trimming any overflow.
        Image(
            modifier = Modifier.matchParentSize(),
            painter = coverPhotoPainter,
            contentDescription = "Listing cover photo",
            contentScale = ContentScale.Crop
        )

        // Modifier order matters: the outer 8dp padding insets the pill from the corner, clip and
        // background shape the pill, and the inner 4dp padding spaces content inside it. When the
        // 28dp avatar is the tallest child, the pill is 36dp tall, so its 22dp corner radius,
        // capped at half the height, makes both ends fully round.
        Row(
            modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .padding(8.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(MaterialTheme.colors.gray90.copy(alpha = 0.5F))
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // ProfileAvatar receives the URL itself and is sized to 28dp here.
            ProfileAvatar(imageUrl = info.hostProfilePhoto, modifier = Modifier.size(28.dp))
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = info.hostPublicName,
                style = NeighborTypography.subhead3,
                color = MaterialTheme.colors.white
            )
        }
    }
}

/**
 * Shows the monthly rate followed by the per-month label string, vertically centred on each other.
 */
@Composable
fun RegularPriceRow(regularMonthlyRate: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = regularMonthlyRate,
            style = NeighborTypography.subhead2,
            color = MaterialTheme.colors.black
        )
        Text(
            text = stringResource(R.string.slash_month),
            style = NeighborTypography.body2,
            color = MaterialTheme.colors.gray80
        )
    }
}

/**
 * Emits two Rows with no wrapping container, so the caller's layout arranges them; inside the
 * card's Column they stack, with the first-month price above the regular rate.
 */
@Composable
fun DiscountedPriceRow(
    firstMonthPrice: String,
    regularMonthlyRate: String
) {
    // Bottom alignment keeps the smaller label text level with the bottom of the larger price
    // text.
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = firstMonthPrice,
            style = NeighborTypography.subhead2,
            color = MaterialTheme.colors.green60
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.numeric_first_month),
            style = NeighborTypography.body3,
            color = MaterialTheme.colors.green70
        )
    }
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = regularMonthlyRate,
            style = NeighborTypography.subhead3,
            color = MaterialTheme.colors.black
        )
        Text(
            text = stringResource(R.string.slash_month_after_that),
            style = NeighborTypography.body3,
            color = MaterialTheme.colors.gray80
        )
    }
}

/**
 * Draws an 18dp tinted icon, a 2dp gap and body3 gray text; the icon has no content description,
 * so the text alone carries the meaning for accessibility.
 */
@Composable
fun IconWithText(
    iconResId: Int,
    iconColor: Color,
    text: String
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(text = text, style = NeighborTypography.body3, color = MaterialTheme.colors.gray80)

    }
}

/**
 * Each Preview annotation is combined with every value from DarkThemePreviewParamProvider, so both
 * uiMode variants render for each theme flag.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewListingSummaryDialog(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
        // Renders the card directly without the Dialog wrapper, with a dismiss action that does
        // nothing.
        ListingInfoDialogCard(dummyListingSummaryInfo) {}
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewListingSummaryDialogMin(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
        // Shows the minimal layout: the regular price row, no superhost or rating badge, and the
        // location badge alone.
        ListingInfoDialogCard(
            dummyListingSummaryInfo.copy(
                hasFirstMonthDiscount = false,
                isSuperhost = false,
                ratingSummary = null
            )
        ) { }
    }
}
