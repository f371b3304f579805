/*
 * Renders a listing's price breakdown section. renderPriceBreakdown wraps a divider, a heading and
 * the fee rows in a column with 24 dp horizontal padding, then hands the rows to renderFeeRows,
 * which calls renderPriceRow once per fee. Each row pairs a localized title on the left with the
 * item's amount string, shown as given, on the right. Fixed spacers of 28, 8 and 32 dp separate
 * the divider, heading, rows and the column's end.
 */
package app.listings.preview

import androidx.annotation.StringRes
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.res.ComposeStrings
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun renderFeeRows(item: ListingDetailItem.PriceBreakdown) {

  // Rows appear in call order, with the monthly rate above the service fee. Each call passes the
  // item's string value together with the resource id for its title.
  renderPriceRow(item.monthlyRate, R.string.monthly_rate)

  renderPriceRow(item.serviceFee, R.string.service_fee)
}

@Composable
fun renderPriceBreakdown(item: ListingDetailItem.PriceBreakdown) {
  Column(
    modifier =
      Modifier
        .padding(
          horizontal = 24.dp
        )
  ) {
    Divider()

    Spacer(modifier = Modifier.height(28.dp))

    Text(
      text = stringResource(R.string.price_breakdown),
      color = AppColorPalette.textPrimary(MaterialTheme.colors),
      style = Typography.titleLarge
    )

    Spacer(modifier = Modifier.height(8.dp))

    renderFeeRows(item)

    Spacer(modifier = Modifier.height(32.dp))
  }
}

/**
 * The label is displayed unchanged. A null label becomes empty text, so the title still appears
 * with no amount beside it.
 */
@Composable
fun renderPriceRow(
  label: String?,
  @StringRes titleRes: Int
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
  ) {
    // weight(1f) makes the title take all the width the amount does not use, which pushes the
    // amount to the row's right edge.
    Text(
      text = ComposeStrings.getString(titleRes),
      modifier = Modifier.weight(1f),
      color = AppColorPalette.textPrimary(MaterialTheme.colors),
      style = Typography.bodyLarge
    )
    Text(
      text = label.orEmpty(),
      color = AppColorPalette.textSecondary(MaterialTheme.colors),
      style = Typography.bodyLarge
    )
  }
}
