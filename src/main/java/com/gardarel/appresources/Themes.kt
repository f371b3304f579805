/*
 * Wraps content in MaterialTheme, choosing dark or light colors from the system setting unless the
 * caller passes darkTheme; typography and shapes stay fixed.
 */
package com.gardarel.appresources

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) darkThemeColors else lightThemeColors,
        typography = NeighborMaterialTypography,
        shapes = NeighborComponentShapes,
        content = content,
    )
}
