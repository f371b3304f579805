/*
 * Renders the access part of a listing preview in Compose. accessSection reads a
 * ListingDetailItem.Access and stacks a titled block: an optional availability row, an optional
 * appointment row, an optional divider, one row per feature and an optional stairs row. Each
 * helper row is a 24dp icon, an 8dp gap and bodyLarge text. Several helpers emit a Row plus a
 * loose Spacer, so they stack vertically only because accessSection calls them inside its Column.
 */
package app.listings.preview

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.VerticalDivider
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.models.ListingFeatureType

@Composable
fun appointmentRow(required: Boolean) {
    // A 4dp top gap, placed before the Row rather than after it, separates this row from the
    // availability row that accessSection may place above it.
    Spacer(Modifier.height(4.dp))
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        Icon(
            painter = painterResource(if (required) R.drawable.ic_clock else R.drawable.ic_check_circle_fill_bold),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (required) AppColorPalette.accentIcon(MaterialTheme.colors) else AppColorPalette.mutedIcon(MaterialTheme.colors)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(
                if (required) R.string.appointment_required_before_each_visit else R.string.no_appt_required_before_visit_more
            ),
            color = AppColorPalette.bodyText(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
}

@Composable
fun stairsRow() {
    // This row carries an 8dp Spacer after it instead of before it, like featureRow, and
    // accessSection's closing spacer relies on that.
    Row {
        Icon(
            painter = painterResource(R.drawable.ic_stairs),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.accentIcon(MaterialTheme.colors)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.this_space_has_stairs),
            color = AppColorPalette.bodyText(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
    Spacer(Modifier.height(8.dp))
}

@Composable
fun featureRow(feature: ListingFeatureType) {
    Row {
        Icon(
            painter = rememberAsyncImagePainter(feature.iconUrl),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.accentIcon(MaterialTheme.colors)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = feature.label,
            color = AppColorPalette.bodyText(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
    Spacer(Modifier.height(8.dp))
}

@Composable
fun availabilityRow(accessItem: ListingDetailItem.Access) {
    Row(
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        val icon = painterResource(R.drawable.ic_calendar)

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.accentIcon(MaterialTheme.colors)
        )

        Spacer(Modifier.width(8.dp))

        val availability = accessItem.availability
        if (availability != null) {
            Text(
                text = availability,
                color = AppColorPalette.bodyText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        }

        val note = accessItem.availabilityNote
        if (availability != null && note != null) {
            VerticalDivider(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }
        if (note != null) {
            Text(
                text = note,
                color = AppColorPalette.bodyText(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        }
    }
}

@Composable
fun accessSection(item: ListingDetailItem.Access) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        Spacer(Modifier.height(16.dp))
        val accessTitle = stringResource(R.string.access)
        Text(
            text = accessTitle,
            color = AppColorPalette.titleText(MaterialTheme.colors),
            style = Typography.titleLarge
        )

        Spacer(Modifier.height(8.dp))

        // Skips the row entirely when both fields are null, so no bare calendar icon appears.
        if (item.availability != null || item.availabilityNote != null) {
            availabilityRow(item)
        }

        // A null value shows no appointment row, and true or false picks the variant.
        item.appointmentRequired?.let { req ->
            appointmentRow(req)
        }

        if (item.hasDivider) {
            Divider(modifier = Modifier.padding(vertical = 16.dp))
        }

        for (feature in item.features) {
            featureRow(feature)
        }

        if (item.hasStairs) {
            stairsRow()
        }

        // featureRow and stairsRow each end with 8dp, so adding 8dp here gives 16dp below the
        // section. For example, two features and no stairs give 8 + 8 = 16dp. With neither
        // features nor stairs there is no trailing 8dp, so this spacer supplies the full 16dp.
        val spacerHeight = if (!item.hasStairs && item.features.isEmpty()) 16.dp else 8.dp
        Spacer(Modifier.height(spacerHeight))
    }
}
