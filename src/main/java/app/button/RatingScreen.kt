/*
 * Covers its container with a dimmed overlay and centers a progress spinner in it. An empty click
 * handler takes taps on the overlay, so content underneath doesn't receive them.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.overlay
import androidx.compose.material.ContentAlpha

@Composable
fun RatingContainer(

    modifier: Modifier = Modifier

) {

    // The caller's modifier is applied to the spinner, not to this Box. The overlay color is
    // dimmed to ContentAlpha.medium.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppColorPalette.overlay(MaterialTheme.colors)
                    .copy(alpha = ContentAlpha.medium)
            )
            .clickable(
                onClick = { /* consume taps */ }
            ),

    ) {

        // Fixed at 40 dp high and centered in the overlay.
        CircularProgressIndicator(
            modifier = modifier
                .height(40.dp)
                .align(Alignment.Center)
        )

    }
}
