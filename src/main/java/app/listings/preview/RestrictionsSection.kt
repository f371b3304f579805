/*
 * Renders the host restrictions section of a listing detail screen: a titled header with a help
 * button, then the restriction options two per row, or a fallback message when there are none. The
 * help button shows nothing itself. It calls the caller-supplied showBottomSheet with the
 * SecondaryState sheet. showVehicleOption draws one option as an asynchronously loaded, tinted
 * icon beside its display name, and its size comes from the modifier its caller passes.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.layout.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailFragment
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.models.VehicleOption

@Composable
fun showRestrictions(
  restrictionsItem: ListingDetailItem.RestrictionsItem,
  showBottomSheet: (ListingDetailFragment.SheetState) -> Unit
) {
  Column(modifier = Modifier.padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
    Divider()
    Spacer(modifier = Modifier.height(32.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = stringResource(R.string.host_restrictions),
        style = Typography.titleLarge,
        color = AppColorPalette.textColor(MaterialTheme.colors),
      )
      HorizontalSpacer(8.dp)
      // The 18dp button size matches the 18dp questionIcon drawn inside it.
      IconButton(
        onClick = { showBottomSheet(ListingDetailFragment.SheetState.SecondaryState) },
        modifier = Modifier.size(18.dp),
        content = questionIcon,
      )
    }
    Spacer(modifier = Modifier.height(4.dp))
    // An empty list shows this secondary-colored notice instead of any rows.
    if (restrictionsItem.restrictions.isEmpty()) {
      Text(
        text = stringResource(R.string.this_host_hasn_t_specified_restrictions),
        style = Typography.titleMedium,
        color = AppColorPalette.secondaryColor(MaterialTheme.colors),
      )
    } else {
      // Two options per row, each taking an equal share of the width
      restrictionsItem.restrictions.chunked(2).forEach { rowItems ->
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // With an odd count, the last row holds one option whose weight is the only one in that
          // row, so it spans the full width. For example, 5 restrictions chunk into rows of 2, 2
          // and 1.
          rowItems.forEach { opt ->
            showVehicleOption(option = opt, modifier = Modifier.weight(1f))
          }
        }
      }
    }
    Spacer(modifier = Modifier.height(24.dp))
  }
}

/**
 * The caller's modifier comes first, so its weight applies before this row's own 4dp horizontal
 * and 8dp vertical padding.
 */
@Composable
fun showVehicleOption(option: VehicleOption, modifier: Modifier) {
  Row(
    modifier = modifier.padding(horizontal = 4.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Coil loads the image from option.icons.painter, and the tint recolors it to the secondary
    // color.
    Icon(
      painter = rememberAsyncImagePainter(option.icons.painter),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = AppColorPalette.secondaryColor(MaterialTheme.colors),
    )
    HorizontalSpacer(10.dp)
    Text(
      text = option.displayNames.name,
      style = Typography.bodyMedium,
      color = AppColorPalette.secondaryColor(MaterialTheme.colors),
    )
  }
}
