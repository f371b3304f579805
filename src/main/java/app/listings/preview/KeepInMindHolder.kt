/*
 * Draws a callout as a full-width row with 16 dp padding: an accent-tinted lightbulb icon on the
 * left and, beside it, a column holding a title and a body text block. The icon, the 8 dp spacer
 * and the column are placed left to right in that order. The column's fillMaxWidth takes only the
 * width left after the 32 dp icon and the gap, so long body text wraps inside that space instead
 * of overflowing.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpacer
import app.listings.preview.VerticalSpacer
import app.ui.res.ComposeStrings
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

object KeepInMindHolder {
  val keepInMindContent: @Composable () -> Unit = {
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(16.dp)
    ) {
      // The contentDescription is null, so the icon is treated as decorative and accessibility
      // services read only the texts beside it.
      Icon(
        painter = painterResource(R.drawable.ic_lightbulb_flash),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = AppColorPalette.accent(MaterialTheme.colors)
      )
      HorizontalSpacer(8.dp)
      Column(
        modifier = Modifier.fillMaxWidth()
      ) {
        Text(
          text = ComposeStrings.getString(R.string.keep_this_in_mind),
          color = AppColorPalette.textPrimary(MaterialTheme.colors),
          style = Typography.titleSmall
        )
        // This keeps the title and body 4 dp apart vertically. The body uses the tertiary color
        // and the titleSmall-versus-bodyLarge styles, unlike the primary-colored title.
        VerticalSpacer(4.dp)
        Text(
          text = ComposeStrings.getString(R.string.listing_detail_fmd_education_block),
          color = AppColorPalette.textTertiary(MaterialTheme.colors),
          style = Typography.bodyLarge
        )
      }
    }
  }
}
