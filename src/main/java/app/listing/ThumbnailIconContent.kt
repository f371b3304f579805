/*
 * Draws the list thumbnail icon filling its parent, tinted with one of two colors chosen by
 * isTransparent; it is decorative, so it has no content description.
 */
package app.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.gardarel.js.R

@Composable
fun ThumbnailIconContent(
    isTransparent: Boolean,
    transparentColor: Color,
    opaqueColor: Color
) {
    Icon(
        painter = painterResource(R.drawable.ic_list_thumbs),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        tint = if (isTransparent) transparentColor else opaqueColor
    )
}
