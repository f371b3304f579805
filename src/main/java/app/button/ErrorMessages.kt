/*
 * Offers two composable error displays: a full-width card with a message and an optional retry
 * button, and a full-size view with a refresh icon above the message. Both take an optional retry
 * callback. The banner adds click handling and the button only when a callback is given. The retry
 * view is clickable in every case and does nothing on tap if no callback is set.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.compose3.thenIf
import app.ui.theme.AppColorPalette
import app.ui.theme.textColor
import app.ui.theme.Typography
import com.gardarel.js.R

object ErrorMessages {
    /**
     * A tap on the card or on its retry button calls the same onRetry action.
     */
    @Composable
    fun ErrorBanner(
        message: String,
        onRetry: (() -> Unit)? = null,
        modifier: Modifier = Modifier
    ) {
        Card(
            modifier = run {
                // The caller's modifier is applied first, then full width, the medium shape clip
                // and the surface background. Since the clip comes before the background, the
                // background is cut to the rounded shape.
                val baseModifier =
                    modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colors.surface)
                // Only clickable when a retry action is given
                baseModifier.thenIf(onRetry != null) {
                    // The safe call is needed because onRetry keeps its nullable type inside this
                    // lambda.
                    clickable(role = null, onClick = { onRetry?.invoke() })
                }
            }
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    message,
                    textAlign = TextAlign.Center,
                    style = Typography.titleLarge
                )
                // This null check smart-casts onRetry, so it can be passed directly as the
                // button's non-null onClick.
                if (onRetry != null) {
                    TextButton(onClick = onRetry) {
                        Text(stringResource(R.string.retry))
                    }
                }
            }
        }
    }

    /**
     * Centers a clickable icon-and-message column inside a box that fills the available space.
     */
    @Composable
    fun ErrorRetryView(
        errorMessage: String,
        onRetry: (() -> Unit)? = null,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Clip comes before clickable so the ripple stays inside the small shape. Padding
            // comes after clickable, so the 32 dp inset counts as part of the tap area. The column
            // stays clickable even when onRetry is null.
            val clickableModifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .clickable(role = null, onClick = { onRetry?.invoke() })
                .align(Alignment.Center)
                .padding(32.dp)
            Column(
                modifier = clickableModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is centered on its own even though the column aligns its children to
                // the start. The icon and the text share the palette's text color.
                Icon(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = "Retry",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.CenterHorizontally),
                    tint = AppColorPalette.textColor(MaterialTheme.colors)
                )
                Text(
                    errorMessage,
                    color = AppColorPalette.textColor(MaterialTheme.colors),
                    textAlign = TextAlign.Center,
                    style = Typography.bodyLarge
                )
            }
        }
    }
}
