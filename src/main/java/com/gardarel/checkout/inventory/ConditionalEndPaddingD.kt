/*
 * Chains 4 dp of start padding onto the supplied modifier; the operator makes the object callable
 * like a function.
 */
package com.gardarel.checkout.inventory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ConditionalEndPaddingD {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.padding(start = 4.dp)
}
