/*
 * Holds four fixed composable text renderers for a String shown under an AnimatedContentScope.
 * They differ only in color, typography and line limits, and as object members each is built once.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.AppColorPalette
import app.ui.theme.LocalColors
import app.ui.theme.Typography

/* The following block contains implementations of composable singletons. */
object ReservationComposableSingletons {

    /**
     * Primary text color in bodyLarge, cut off after five lines with the default overflow.
     */
    val lambda1: @Composable() AnimatedContentScope.(String) -> Unit = { value ->
        Text(
            text = value,
            color = AppColorPalette.textColor(LocalColors.current),
            style = Typography.bodyLarge,
            maxLines = 5,
        )
    }

    /**
     * Same look as lambda1 but with no line limit.
     */
    val lambda2: @Composable() AnimatedContentScope.(String) -> Unit = { value ->
        Text(
            text = value,
            color = AppColorPalette.textColor(LocalColors.current),
            style = Typography.bodyLarge,
        )
    }

    /**
     * Muted bodyMedium, at most two lines, ending in an ellipsis when cut.
     */
    val lambda3: @Composable() AnimatedContentScope.(String) -> Unit = { value ->
        Text(
            text = value,
            color = AppColorPalette.mutedTextColor(LocalColors.current),
            style = Typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }

    /**
     * One headlineMedium line in the subtle color, ellipsized when too long.
     */
    val lambda4: @Composable() AnimatedContentScope.(String) -> Unit = { value ->
        Text(
            text = value,
            color = AppColorPalette.subtleTextColor(LocalColors.current),
            style = Typography.headlineMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
