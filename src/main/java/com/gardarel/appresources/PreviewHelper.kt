/*
 * Wraps preview content in AppTheme for light or dark mode, inside a top-start Box whose
 * background is picked from the theme colors.
 */
package com.gardarel.appresources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AppThemePreviewBox(
        isDarkTheme: Boolean,
        modifier: Modifier = Modifier,
        backgroundColor: (Colors) -> Color = { it.background },
        padding: Dp = 0.dp,
        content: @Composable () -> Unit
) {
    AppTheme(isDarkTheme) {
        // Background is applied before padding, so the padded margin is painted too while the
        // content is inset; by default the lambda picks colors.background.
        Box(
                modifier = modifier.background(backgroundColor(MaterialTheme.colors)).padding(padding),
                contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
