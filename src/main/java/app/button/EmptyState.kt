/*
 * Shows a small rounded thumbnail that Coil loads asynchronously from a URL. A bundled drawable is
 * shown as the placeholder until the image arrives.
 */
package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import app.ui.theme.AppColorPalette
import com.gardarel.js.R

/**
 * Empty state view
 */
object EmptyState {
    @Composable
    fun EmptyContent(
        imageUrl: String,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        // The request is built from the current context and sets the placeholder drawable for the
        // time before the image has loaded.
        val imageRequest = ImageRequest.Builder(context)
            .data(imageUrl)
            .placeholder(R.drawable.ic_zerostatelisting)
            .build()

        // The image sits in a fixed 54 by 40 dp box clipped to 8 dp corners. Because of
        // ContentScale.Fit, the palette's container color shows in any space the image does not
        // cover. The caller's modifier comes before these settings.
        Image(
            painter = rememberAsyncImagePainter(imageRequest),
            contentDescription = "",
            modifier = modifier
                .width(54.dp)
                .height(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColorPalette.containerColor(MaterialTheme.colors)),
            contentScale = ContentScale.Fit
        )
    }
}
