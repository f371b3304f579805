/*
 * Holds Compose slot lambdas for a detail view, each receiving one value from an
 * `AnimatedContentScope` and drawing it as text, a status badge or a photo. The text slots differ
 * only in palette color, typography, and how many lines they may show or must reserve. Each text
 * slot reads `MaterialTheme.colors` at composition time and passes it to `AppColorPalette`, so the
 * color follows the current theme. The photo slot loads its URL through Coil, except in preview,
 * where it draws a bundled drawable instead.
 */
package app.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose3.isInPreview
import app.listing.AddressRow.StatusBadge
import app.ui.theme.textTertiary
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.gardarel.js.R

object DetailSlots {
    /**
     * Single-line secondary-color title text; longer strings end in an ellipsis rather than
     * wrapping.
     */
    val HeaderContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
        val colors = MaterialTheme.colors
        Text(
            text = text,
            color = AppColorPalette.textSecondary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.titleSmall,
        )
    }

    /**
     * Same styling as `HeaderContent`, so a change to one does not carry over to the other.
     */
    val SectionTitleContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
        val colors = MaterialTheme.colors
        Text(
            text = text,
            color = AppColorPalette.textSecondary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.titleSmall,
        )
    }

    /**
     * Shifts the badge 4dp to the left and clips it to a circle; the clip comes after the offset,
     * so the circle moves with the badge.
     */
    val DividerContent: @Composable AnimatedContentScope.(StatusBadge) -> Unit = { badge ->
        ListingCardComposables.StatusBadge(
            statusBadge = badge,
            modifier = Modifier
                .offset(x = (-4).dp)
                .clip(CircleShape),
        )
    }

    /**
     * Same styling as `HeaderContent` and `SectionTitleContent`: one line, secondary color,
     * `titleSmall`.
     */
    val NoticeContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
        val colors = MaterialTheme.colors
        Text(
            text = text,
            color = AppColorPalette.textSecondary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.titleSmall,
        )
    }

    /**
     * Fills the available space and crops the image to cover it, so the image keeps its aspect
     * ratio and any overflow is cut off.
     */
    val PhotoContent: @Composable AnimatedContentScope.(String) -> Unit = { url ->
        val platformContext = LocalContext.current
        val isTestMode = isInPreview()
        Image(
            painter = if (isTestMode) {
                // Preview has no network loader, so a local resource stands in for the remote
                // image.
                painterResource(R.drawable.il_lc_intro)
            } else {
                // Builds the request from the current Android context, and `crossfade(true)` fades
                // the image in once it has loaded.
                rememberAsyncImagePainter(
                    ImageRequest.Builder(platformContext).data(url).crossfade(true).build()
                )
            },
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * Like `HeaderContent`, but allows a second line before the ellipsis.
     */
    val HintContent: @Composable AnimatedContentScope.(String) -> Unit = { hint ->
        val colors = MaterialTheme.colors
        Text(
            text = hint,
            color = AppColorPalette.textSecondary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.titleSmall,
        )
    }

    /**
     * Sets `minLines` and `maxLines` to 2, so the label always takes two lines of height, even for
     * a short string, which keeps neighbouring slots the same height.
     */
    val BoldLabelContent: @Composable AnimatedContentScope.(String) -> Unit = { label ->
        val colors = MaterialTheme.colors
        Text(
            text = label,
            color = AppColorPalette.textTertiary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = Typography.bodyLarge,
        )
    }
}
