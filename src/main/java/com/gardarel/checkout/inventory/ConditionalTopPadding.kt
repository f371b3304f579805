/*
 * Returns the modifier with 4 dp of end padding appended; invoke is composable, so it needs a
 * composition.
 */
package com.gardarel.checkout.inventory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ConditionalTopPadding {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.padding(end = 4.dp)
}
