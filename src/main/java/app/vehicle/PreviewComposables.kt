/*
 * Holds fixed composable lambdas for the listing preview screen: a submitting overlay meant for an
 * animated-visibility block, a close icon, two lazy-row spacers and a pricing info icon. Each is a
 * property set once when the object initialises, so every caller gets the same lambda instance,
 * while colors and strings are read inside the lambdas at composition.
 */
package app.vehicle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.ColorPalette
import app.ui.theme.Typography
import theme.contentPrimary
import theme.contentSecondary
import theme.contentTertiary
import uikit.VerticalSpacer
import uikit.textUnitToDp

/**
 * Composable lambdas used by the listing preview screen.
 */
internal object PreviewComposables {

    /** Dimmed overlay with a progress indicator, shown while the listings are being submitted. */
    val submittingContent: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
            // Covers the whole available area with 30% opaque black to dim the screen behind it,
            // and centres the card on top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ColorPalette.black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center,
            ) {
                // Card: clip comes before background so the surface color gets 20 dp rounded
                // corners, and padding comes last so the content sits 20 dp inside that rounded
                // surface.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(color = MaterialTheme.colors.surface)
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The padding applies inside the 40 dp size, so the indicator itself is drawn
                    // in a 32 dp area.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .padding(4.dp),
                        color = MaterialTheme.colors.contentPrimary,
                    )
                    VerticalSpacer(8.dp)
                    // Title line in the primary color; the line below it uses the secondary color,
                    // so the two read as heading and note.
                    Text(
                        text = stringResource(R.string.submitting_your_listings),
                        color = MaterialTheme.colors.contentPrimary,
                        style = Typography.titleMedium,
                    )
                    Text(
                        text = stringResource(R.string.this_can_take_a_while_dot_dot_dot),
                        color = MaterialTheme.colors.contentSecondary,
                        style = Typography.bodyLarge,
                    )
                }
            }
        }

    /**
     * Close icon whose size comes from a text unit read off Typography.bodyMedium, converted with
     * textUnitToDp, so the icon follows that type size rather than a fixed dp value.
     */
    val closeButtonContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.size(textUnitToDp(Typography.bodyMedium.b.c)),
            tint = MaterialTheme.colors.contentPrimary,
        )
    }

    /**
     * Leading 16 dp horizontal gap for a lazy row.
     */
    val firstSpacerContent: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.width(16.dp))
        }

    /**
     * Same 16 dp width as firstSpacerContent, kept as a separate lambda instance.
     */
    val secondSpacerContent: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.width(16.dp))
        }

    /**
     * No size modifier is set, so the icon keeps Icon's default size; the tertiary tint keeps it
     * lighter than the primary content.
     */
    val pricingInfoContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_info_circle),
            contentDescription = stringResource(R.string.info_about_pricing),
            tint = MaterialTheme.colors.contentTertiary,
        )
    }
}
