/*
 * Renders the features section of a listing preview as a grid of bordered cells, three equal-width
 * cells per row. FeatureGrid splits the group's entries into rows of three and calls FeatureItem
 * for each entry. FeatureItem can only be called inside a RowScope because it relies on weight.
 * Checked entries use the active border and content colors, while unchecked entries use inactive
 * colors and a struck-through label.
 */
package app.listings.preview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem.FeatureEntry
import com.gardarel.listings.preview.details.ListingDetailItem.FeatureGroup
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

/**
 * Being a RowScope extension gives access to weight(1f), so each cell takes an equal share of the
 * row width. fillMaxHeight stretches the cell to the row height that FeatureGrid sets from
 * intrinsic sizes.
 */
@Composable
fun RowScope.FeatureItem(item: FeatureEntry) {
    val isChecked = item.isChecked
    val borderColor = if (isChecked) AppColorPalette.featureBorderActive(MaterialTheme.colors) else AppColorPalette.featureBorderInactive(MaterialTheme.colors)

    // Modifier order matters here: the outer 4dp padding leaves a gap between cells, clip and
    // border share the small shape, and the inner 10dp padding keeps the icon and text off the
    // border.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .padding(4.dp)
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val textColor = if (isChecked) AppColorPalette.featureContentActive(MaterialTheme.colors) else AppColorPalette.featureTextInactive(
            MaterialTheme.colors
        )

        // When checked, the icon shares the text's active color; when unchecked, it uses its own
        // inactive color.
        val iconTint = if (isChecked) {
            AppColorPalette.featureContentActive(MaterialTheme.colors)
        } else {
            AppColorPalette.featureIconInactive(MaterialTheme.colors)
        }
        // Coil loads the icon asynchronously from featureType.icon.
        Icon(
            painter = rememberAsyncImagePainter(item.featureType.icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
        // Features that are not included are shown struck through
        Text(
            text = item.featureType.label,
            color = textColor,
            textAlign = TextAlign.Center,
            style = Typography.bodyMedium.copy(
                textDecoration = if (isChecked) TextDecoration.None else TextDecoration.LineThrough
            )
        )
    }
}

@Composable
fun FeatureGrid(featureItem: FeatureGroup) {
    val features = featureItem.features
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Divider()
        Spacer(modifier = Modifier.height(32.dp))
        Text(text = stringResource(R.string.features), color = AppColorPalette.sectionTitle(MaterialTheme.colors), style = Typography.titleLarge)
        Spacer(modifier = Modifier.height(4.dp))
        // For example, 7 features give rows of 3, 3 and 1 entries; an empty list gives no rows, so
        // only the divider and title are shown.
        val rows = features.chunked(3)
        rows.forEach {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                it.forEach {
                    FeatureItem(it)
                }
                // Fill the remaining cells so every row keeps three equal columns
                repeat(3 - it.size) {
                    // A last row with 1 entry gets two spacers, so that single cell still takes
                    // one third of the width.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        Spacer(Modifier.height(24.dp))
    }
}
