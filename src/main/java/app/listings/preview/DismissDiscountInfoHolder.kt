/*
 * Provides a ready-made composable slot that draws a 24 dp close icon in the primary text color,
 * with an accessibility label for dismissing the first-month discount info.
 */
package app.listings.preview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.res.ComposeStrings
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

object DismissDiscountInfoHolder {
  /**
   * Because it is held in an object, the lambda is created once and every caller receives the same
   * instance.
   */
  val dismissDiscountInfoContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close_bold),
      contentDescription = ComposeStrings.getString(R.string.dismiss_first_month_discount_info),
      modifier = Modifier.size(24.dp),
      tint = AppColorPalette.textPrimary(MaterialTheme.colors)
    )
  }
}
