/*
 * Draws a vertical line that fills the parent's height, with a width of thickness and a faint
 * default color taken from the theme.
 */
package com.gardarel.appresources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = DividerAlpha),
    thickness: Dp = 1.dp
) {
    // The caller's modifier is applied first, and the size is set before background, so the fill
    // covers exactly thickness by full height.
    Box(
        modifier
            .fillMaxHeight()
            .width(thickness)
            .background(color = color)
    )
}

/**
 * 12% opacity of onSurface, so the line follows the light or dark colors chosen by AppTheme.
 */
private const val DividerAlpha = 0.12f
