/*
 * Defines a composable lambda that draws the close drawable, labelled "Close" for accessibility
 * and tinted with the palette's icon color for the current theme.
 */
package app.listings.preview

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

val closeIcon =  @Composable {
  Icon(
    painter = painterResource(id = R.drawable.ic_close),
    contentDescription = "Close",
    tint = AppColorPalette.iconColor(MaterialTheme.colors),
  )
}
