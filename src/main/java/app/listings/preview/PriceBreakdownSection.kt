/*
 * Renders the price breakdown for a ListingDetailItem.PriceBreakdown: a divider, a title, and one
 * labelled row each for the monthly rate and the service fee. renderPriceBreakdown supplies the
 * padding and spacing, renderRateRows chooses which fields to show, and renderLabeledRow lays out
 * each label and value pair. The values are shown exactly as the strings held in the item, with no
 * formatting here.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.resources.AppStrings
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
internal fun renderPriceBreakdown(item: ListingDetailItem.PriceBreakdown) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.padding(horizontal = 24.dp),
  ) {
    Divider()
    Spacer(modifier = Modifier.height(28.dp))
    Text(
      text = AppStrings.getString(R.string.price_breakdown),
      style = AppTypography.titleLarge,
      color = AppColorPalette.textPrimary(MaterialTheme.colors),
    )
    Spacer(modifier = Modifier.height(8.dp))
    // renderRateRows adds no container of its own, so its rows are emitted straight into this
    // Column and stack vertically between the spacers.
    renderRateRows(item)
    Spacer(modifier = Modifier.height(32.dp))
  }
}

@Composable
private fun renderRateRows(item: ListingDetailItem.PriceBreakdown) {
  renderLabeledRow(R.string.monthly_rate, item.monthlyRate)
  renderLabeledRow(R.string.service_fee, item.serviceFee)
}

/**
 * The label is resolved from resId, and its weight(1f) pushes the value to the trailing edge
 * whatever the label's length.
 */
@Composable
private fun renderLabeledRow(resId: Int, text: String) {
  Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
    Text(
      text = AppStrings.getString(resId),
      modifier = Modifier.weight(1f),
      style = AppTypography.bodyLarge,
      color = AppColorPalette.textPrimary(MaterialTheme.colors),
    )
    // The value uses the tertiary text colour, which sets it apart from the label in the primary
    // colour.
    Text(
      text = text,
      style = AppTypography.bodyLarge,
      color = AppColorPalette.textTertiary(MaterialTheme.colors),
    )
  }
}
