/*
 * Adds 4 dp of start padding after whatever the given modifier already holds; it is callable only
 * during composition.
 */
package com.gardarel.checkout.inventory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Its invoke operator lets callers use the object as if it were a function.
 */
object ConditionalEndPadding {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.padding(start = 4.dp)
}
