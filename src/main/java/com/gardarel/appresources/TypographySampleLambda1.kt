/*
 * Holds a single composable sample that shows the h1 heading style.
 */
package com.gardarel.appresources

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TypographySampleKt` {

    /**
     * The text colour comes from the current MaterialTheme onBackground, and the style argument
     * applies NeighborTypography.h1.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text("H1 Productive Mobile", color = MaterialTheme.colors.onBackground, style = NeighborTypography.h1)
    }
}
