/*
 * Composable badge drawn in a square 32 dp box, with icon drawables stacked centred to fill it. In
 * a dark theme a tinted outline is layered over the filled badge. In a light theme only the filled
 * badge is drawn, untinted.
 */
package app.compose3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import com.gardarel.js.R
import androidx.compose.foundation.Image as IconImpl
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment

/**
 * The color parameter defaults to the palette's icon colour for the current theme and only affects
 * the dark-theme outline.
 */
@Composable
fun HostBadge(
    modifier: Modifier = Modifier,
    color: Color = AppColorPalette.icon(MaterialTheme.colors)
) {
    // Putting aspectRatio(1f) after the fixed height makes the box square.
    BoxWithConstraints(
        modifier = modifier
            .height(32.dp)
            .aspectRatio(1f)
    ) {
        // Order matters here: the outline is drawn second so that it sits on top of the filled
        // badge.
        if (!MaterialTheme.colors.isLight) {
            IconImpl(
                painter = painterResource(R.drawable.ic_top_host_badge_filled_outlined),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().align(Alignment.Center)
            )
            Icon(
                painter = painterResource(R.drawable.ic_top_host_outline),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                tint = color
            )
        } else {
            IconImpl(
                painter = painterResource(R.drawable.ic_top_host_badge_filled_outlined),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().align(Alignment.Center)
            )
        }
    }
}
