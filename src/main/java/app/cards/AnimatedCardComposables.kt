/*
 * Supplies a composable lambda for an AnimatedVisibility container that draws a small two-tone
 * dot. The public value animatedCardContent only forwards to AnimatedCardContent.Content inside
 * the receiver scope, so the drawing lives in one place.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette

/**
 * Composable content shown inside an AnimatedVisibility.
 */
object AnimatedCardComposables {
    
    /**
     * Content for AnimatedVisibility container.
     */
    val animatedCardContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(AnimatedCardContent) { Content() }
    }
    
    /**
     * Content implementation for AnimatedVisibility container.
     */
    object AnimatedCardContent {
        /**
         * Renders a small circle, offset up and to the left, ringed in the surface color.
         */
        @Composable
        fun AnimatedVisibilityScope.Content() {
            val colors = MaterialTheme.colors
            // The same circle shape clips twice: first the outer surface-colored disc, then, after
            // the padding, the inner disc.
            val cornerRadius = CircleShape
            // Modifier order matters here: the 20dp box is shifted by -6dp on each axis and filled
            // with the surface color. The 4dp padding then leaves a 12dp inner circle (20 - 2×4)
            // filled with the card border color, which leaves a 4dp surface-colored ring.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .offset(x = (-6).dp, y = (-6).dp)
                    .clip(cornerRadius)
                    .background(colors.surface)
                    .padding(4.dp)
                    .clip(cornerRadius)
                    .background(AppColorPalette.cardBorder(colors))
            )
        }
    }
}
