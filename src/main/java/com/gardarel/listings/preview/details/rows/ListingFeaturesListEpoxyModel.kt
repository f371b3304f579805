package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray20
import com.gardarel.appresources.Gray40
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Transparent
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

/**
 * Renders the features section under a divider and heading, with the items in a grid three columns
 * wide; an empty feature list leaves only the divider, heading and spacing.
 */
@Composable
fun ListingFeaturesGrid(featureItem: ListingDetailItem.FeaturesItem) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.features),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
        Spacer(Modifier.height(4.dp))
        // Lay the features out in rows of three
        for (row in featureItem.data.withIndex().groupBy { it.index / 3 }.values) {
            // Rows come from grouping each item's position divided by 3, so seven features give
            // rows of 3, 3 and 1 in their list order. The Min intrinsic height, together with
            // fillMaxHeight in each cell, makes every cell in a row as tall as its tallest one so
            // the borders line up.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (it in row) {
                    FeatureCell(it.value)
                }
                // Fills the missing columns with weighted spacers so a short last row keeps each
                // cell one third wide; a row of one feature gets two spacers.
                repeat(3 - row.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Declared on RowScope so the cell can take an equal weight of its row.
 */
@Composable
fun RowScope.FeatureCell(item: ListingDetailItem.SingleFeatureCell) {
    // An unavailable feature still gets a 1dp border, only transparent, so both kinds of cell keep
    // the same size.
    val borderColor = if (item.available) {
        MaterialTheme.colors.Gray20
    } else MaterialTheme.colors.Transparent
    // The first padding is the gap between cells, the clip and border share one shape, and the
    // last padding spaces the content inside the border.
    Column(
        modifier = Modifier
            .weight(1f, true)
            .fillMaxHeight()
            .padding(4.dp)
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unavailable features are dimmed here, and their label is also struck through below.
        val textColor = if (item.available) MaterialTheme.colors.Gray80 else MaterialTheme.colors.Gray40
        val iconColor = if (item.available) MaterialTheme.colors.Gray80 else MaterialTheme.colors.Gray10
        Icon(
            painter = rememberImagePainter(item.feature.iconUrl),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = iconColor
        )
        Text(
            text = item.feature.label,
            color = textColor,
            textAlign = TextAlign.Center,
            style = NeighborTypography.subhead4.copy(
                textDecoration = if (item.available) TextDecoration.None else TextDecoration.LineThrough
            )
        )
    }

}
