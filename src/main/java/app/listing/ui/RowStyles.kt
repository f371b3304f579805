/*
 * Holds a shared composable that draws the image thumbnail icon with no content description. Its
 * tint is the palette's icon colour for the current Material colour scheme.
 */
package app.listing.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

object RowStyles {
    val thumbnailStyle: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_image_thumb), contentDescription = null, modifier = androidx.compose.foundation.layout.g_2.c, tint = AppColorPalette.iconTint(MaterialTheme.colorScheme))
    }
}
