/*
 * Defines a composable lambda that draws an 18dp question-mark icon in the theme's secondary color
 * with no content description. showRestrictions passes it as an IconButton's content.
 */
package app.listings.preview

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

val questionIcon =  @Composable {
  Icon(
    painter = painterResource(id = R.drawable.ic_question_mark_circle),
    contentDescription = null,
    modifier = Modifier.size(18.dp),
    tint = AppColorPalette.secondaryColor(MaterialTheme.colors),
  )
}
