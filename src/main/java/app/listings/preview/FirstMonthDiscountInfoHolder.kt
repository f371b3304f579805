/*
 * Supplies a composable slot that shows an info-circle icon in the tertiary text color, with a
 * content description announcing the first-month discount information to accessibility services.
 */
package app.listings.preview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.ui.components.spToDp
import app.ui.res.ComposeStrings
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

object FirstMonthDiscountInfoHolder {

  val firstMonthDiscountInfoContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_info_circle),
      contentDescription = ComposeStrings.getString(R.string.first_month_discount_info),
      // sized in sp so the icon scales with the text
      modifier = Modifier.size(spToDp(21.sp)),
      tint = AppColorPalette.textTertiary(MaterialTheme.colors)
    )
  }
}
