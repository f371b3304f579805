/*
 * Composable that draws a cropped image for a URL inside animated content. In previews it uses a
 * bundled drawable, so no network load is attempted. Otherwise it uses a Coil painter that loads
 * the URL asynchronously. The image is drawn over the theme's background color, and the same
 * modifier chain applies in both cases.
 */
package app.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.preview.isInPreviewMode
import app.ui.palette.backgroundColor
import app.ui.theme.LocalColors
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.gardarel.js.R

class ImageAnimationContent(val modifier: Modifier) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, url: String?) {
        // Previews show the bundled illustration instead of loading the remote image
        val painter = if (isInPreviewMode()) {
            painterResource(R.drawable.il_lc_intro)
        } else {
            // rememberAsyncImagePainter keeps the painter across recompositions, so the load runs
            // in the background rather than blocking composition.
            rememberAsyncImagePainter(
                ImageRequest
                    .Builder(LocalContext.current)
                    .apply {
                        data(url)
                        b()
                    }
                    .build()
            )
        }
        // A null contentDescription makes accessibility services treat the image as decorative.
        // Crop fills the bounds and trims any overflow instead of letterboxing.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.g_2.e(modifier)
                .background(backgroundColor(LocalColors.current)),
            contentScale = ContentScale.Crop
        )
    }
}
