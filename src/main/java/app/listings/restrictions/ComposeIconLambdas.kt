/*
 * Supplies two composable icon slots for the restrictions screen, a close icon and a question-mark
 * info icon. Each lambda field delegates to an object whose invoke draws a Material3 Icon. Each
 * icon has a localized content description and a palette tint taken from the current color scheme.
 */
package app.listings.restrictions

import androidx.compose.foundation.layout.q
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.getString2
import app.compose3.toDp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

object ComposeIconLambdas {
    val closeIconLambda: @Composable () -> Unit = { CloseIconContent() }
    val moreInfoIconLambda: @Composable () -> Unit = { MoreInfoIconContent() }

    object CloseIconContent {
        @Composable
        operator fun invoke() {
            Icon(
                painterResource(R.drawable.ic_close),
                getString2(R.string.close),
                modifier = Modifier.q(toDp(Typography.titleSmall.sizes.iconSize)),
                tint = AppColorPalette.closeIconTint(MaterialTheme.colorScheme))
        }
    }

    object MoreInfoIconContent {
        @Composable
        operator fun invoke() {
            // No size modifier is given here, so this icon keeps the default Icon size.
            Icon(
                painterResource(R.drawable.ic_question_mark_circle),
                getString2(R.string.more_information),
                tint = AppColorPalette.infoIconTint(MaterialTheme.colorScheme))}
    }
}
