/*
 * Holds Compose slot lambdas for listing rows, each taking one string inside an
 * `AnimatedContentScope` and drawing it as themed text or as an icon. Colors come from
 * `AppColorPalette` using the current `MaterialTheme.colors`, so each slot follows the active
 * theme. The slots differ in color tier (primary, secondary, tertiary), typography, and line
 * limits. `EmptyContent` treats its string as an image URL and, in preview, draws a bundled icon
 * instead.
 */
package app.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose3.ComposeSpacing
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R

object ListingSlots {
    /**
     * Uses the primary color and both min and max lines of 2, so every title takes two lines and
     * rows line up whatever the text length.
     */
    val TitleContent: @Composable AnimatedContentScope.(String) -> Unit = { rowText ->
        val colors = MaterialTheme.colors
        Text(
            text = rowText,
            color = AppColorPalette.textPrimary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = Typography.bodyLarge,
        )
    }

    /**
     * Secondary-color single line in `titleMedium`; overflow ends in an ellipsis.
     */
    val BodyContent: @Composable AnimatedContentScope.(String) -> Unit = { rowText ->
        val colors = MaterialTheme.colors
        Text(
            text = rowText,
            color = AppColorPalette.textSecondary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.titleMedium,
        )
    }

    /**
     * Has no line limit or overflow rule, so long text wraps freely; the 8dp top padding separates
     * it from the content above.
     */
    val ImageContent: @Composable AnimatedContentScope.(String) -> Unit = { rowText ->
        val colors = MaterialTheme.colors
        Text(
            text = rowText,
            modifier = Modifier.padding(top = 8.dp),
            color = AppColorPalette.textTertiary(colors),
            style = Typography.bodyMedium,
        )
    }

    /**
     * Up to two lines in `titleLarge`, then an ellipsis.
     */
    val CaptionContent: @Composable AnimatedContentScope.(String) -> Unit = { rowText ->
        val colors = MaterialTheme.colors
        Text(
            text = rowText,
            color = AppColorPalette.textSecondary(colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.titleLarge,
        )
    }

    /**
     * Draws the URL's image as an `Icon`, so the secondary-color tint is applied over whatever
     * image loads.
     */
    val EmptyContent: @Composable AnimatedContentScope.(String) -> Unit = { imageUrl ->
        val colors = MaterialTheme.colors
        val isTestMode = ComposeSpacing.isInPreview()
        Icon(
            painter = if (isTestMode) {
                // Uses `ComposeSpacing.isInPreview()` to swap in a local drawable, since preview
                // cannot load remote images.
                painterResource(R.drawable.ic_square_grid)
            } else {
                rememberAsyncImagePainter(model = imageUrl)
            },
            contentDescription = null,
            tint = AppColorPalette.textSecondary(colors),
        )
    }
}
