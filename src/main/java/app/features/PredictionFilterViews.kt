/*
 * Draws a filter panel with an inset divider above a padded section that holds a title and one
 * checkbox row for the first-month discount option. PredictionFilterBar only supplies the divider
 * and padding, and hands the filter data to FilterActions. FilterActions reads the current
 * selection from that data and passes it down with a click callback. FilterOptionRow keeps no
 * state of its own: it draws the value it is given and reports taps.
 */
package app.features

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.DiscountFilterController
import app.compose3.HorizontalSpacer
import modifiers.iconSize
import app.ui.theme.AppColorPalette
import app.ui.theme.Checkbox
import app.ui.theme.Typography
import app.ui.theme.dividerColor
import app.ui.theme.textColor
import com.gardarel.js.R

/** Filter bar: hosts the discount toggle row. */
object PredictionFilterViews {

  /**
   * The divider is inset by 24dp on each side, so it lines up with the 24dp padding of the content
   * below rather than spanning the full width.
   */
  @Composable
  fun PredictionFilterBar(
    filter: DiscountFilterController.BooleanFilterData
  ) {
    Column {
      Divider(
        modifier = Modifier.padding(horizontal = 24.dp),
        color = AppColorPalette.dividerColor(MaterialTheme.colors)
      )
      Column(modifier = Modifier.padding(24.dp)) {
        FilterActions(filter)
      }
    }
  }

  @Composable
  fun FilterActions(filter: DiscountFilterController.BooleanFilterData) {
    Text(
      text = stringResource(R.string.only_show_spaces_with),
      color = AppColorPalette.textColor(MaterialTheme.colors),
      style = Typography.titleLarge
    )
    // The checkbox reflects hasFirstMonthDiscountSelected. A tap only calls onHasFirstMonthDiscountClicked,
    // so the shown state changes only when the controller updates the filter.
    FilterOptionRow(
      selected = filter.hasFirstMonthDiscountSelected,
      label = stringResource(R.string._50_percent_off_1st_month),
      onClick = { filter.onHasFirstMonthDiscountClicked() }
    )
  }

  /**
   * The whole row is the tap target, so a tap on the label acts like a tap on the box.
   */
  @Composable
  fun FilterOptionRow(
    selected: Boolean,
    label: String,
    onClick: () -> Unit
  ) {
    // Modifier order matters here: clip comes before clickable, so the press ripple stays inside
    // the 8dp rounded corners. Padding comes after clickable, so the 4dp margin is still part of
    // the touch area.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .clickable { onClick() }
        .padding(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The checkbox gets only its checked state and a 28 size, so taps reach the filter through
      // the row's click handler.
      Checkbox(checked = selected, modifier = Modifier.iconSize(28))
      HorizontalSpacer(8.dp)
      Text(text = label, color = AppColorPalette.textColor(MaterialTheme.colors), style = Typography.titleSmall)
    }
  }
}
