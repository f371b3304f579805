/*
 * Renders the access section of a listing's detail screen from one RenterAccessItem.
 * RentalAccessRow draws a divider and a heading, then hands each optional part to a private
 * composable. The timing line appears only when frequency or hours exist, and the appointment line
 * only when appointmentRequired is non-null. One row is drawn per access feature, plus a stairs
 * row when flagged. Feature rows and the stairs row each add their own 8.dp gap below, so the
 * closing spacer in RentalAccessRow is sized by whether any of them were drawn.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.VerticalDivider
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Green60
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.models.ListingFeatureType

@Composable
fun RentalAccessRow(item: ListingDetailItem.RenterAccessItem) {
    // Every child shares this 24.dp horizontal padding, so the private rows below add none of
    // their own.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider()
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.access),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // AccessTimingRow is skipped when both values are null, so its calendar icon never appears
        // without text beside it.
        if (item.accessHours != null || item.accessFrequency != null) {
            AccessTimingRow(item = item)
        }

        // Reading the property into a local lets the null check smart-cast it to Boolean for the
        // call below.
        val appointmentRequired = item.appointmentRequired
        // Null shows no appointment line at all; true and false each show a different icon and
        // text.
        if (appointmentRequired != null) {
            AccessAppointmentRequirement(required = appointmentRequired)
        }
        // The padding applies to the divider itself, giving 16.dp of space above and below it.
        if (item.showDividerBeforeFeature) {
            Divider(modifier = Modifier.padding(vertical = 16.dp))
        }
        // Access features:
        for (feature in item.accessFeatures) {
            AccessFeature(type = feature)
        }
        if (item.showHasStairs) {
            AccessContainsStairs()
        }
        // Feature and stairs rows already end with their own 8.dp spacer, so only 8.dp is added
        // after them. With neither drawn, nothing supplies a trailing gap and 16.dp is used. For
        // example, two features and no stairs give 8 + 8 = 16.dp below the last text, matching the
        // empty case.
        val spacerHeight = (if (!item.showHasStairs && item.accessFeatures.isEmpty()) 16 else 8).dp
        Spacer(modifier = Modifier.height(spacerHeight))
    }
}

@Composable
private fun AccessTimingRow(item: ListingDetailItem.RenterAccessItem) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the
    // VerticalDivider a bounded height to fill.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.Gray50
        )
        Spacer(modifier = Modifier.width(8.dp))
        val access = item.accessFrequency
        if (access != null) {
            Text(
                text = access,
                color = MaterialTheme.colors.Gray80,
                style = NeighborTypography.body3,
            )
        }
        // The separator is drawn only when both texts are present, so a single text never has a
        // divider before or after it.
        if (item.accessFrequency != null && item.accessHours != null) {
            VerticalDivider(modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp))
        }
        val hours = item.accessHours
        if (hours != null) {
            Text(
                text = hours,
                color = MaterialTheme.colors.Gray80,
                style = NeighborTypography.body3
            )
        }
    }
}

@Composable
private fun AccessAppointmentRequirement(required: Boolean) {
    // This 4.dp gap is emitted into the calling Column above the row, separating it from the
    // timing line when both are shown.
    Spacer(modifier = Modifier.height(4.dp))
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When required is true, a Gray50 clock icon is shown; when false, a Green60 filled check
        // icon. The text below follows the same choice.
        Icon(
            painter = painterResource(
                id = if (required) R.drawable.ic_clock else R.drawable.ic_check_circle_fill_bold
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (required) MaterialTheme.colors.Gray50 else MaterialTheme.colors.Green60
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(
                id = if (required) {
                    R.string.appointment_required_before_each_visit
                } else {
                    R.string.no_appt_required_before_visit_more
                },
            ),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3
        )
    }
}

@Composable
private fun AccessFeature(type: ListingFeatureType) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon comes from type.iconUrl through the composition's image loader rather than a
        // bundled drawable, so it stays empty until the request finishes.
        val painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current).data(type.iconUrl).build(),
            imageLoader = LocalImageLoader.current
        )
        // The Gray50 tint is applied over the loaded image, so the remote icon is drawn in one
        // colour like the bundled icons.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.Gray50
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = type.label,
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3
        )
    }
    // This trailing spacer is why RentalAccessRow ends with only 8.dp when any feature row is
    // drawn.
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun AccessContainsStairs() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_stairs),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.Gray50
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.this_space_has_stairs),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3
        )
    }
    // Like AccessFeature, this row ends with its own 8.dp gap, which the closing spacer in
    // RentalAccessRow counts on.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Renders inside AppThemePreviewBox once for each Boolean supplied by
 * DarkThemePreviewParamProvider.
 */
@Preview
@Composable
fun PreviewAccessRow(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean,
) = AppThemePreviewBox(isDarkTheme = isDarkTheme) {
}
