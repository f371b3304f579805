/*
 * Holds content for an AnimatedVisibilityScope. The content draws one NeighborDivider, padded by 4
 * dp on all sides, while the enclosing animation shows it.
 */
package app.checkout.di

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.NeighborDivider

val voucherAnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    NeighborDivider(
        modifier = Modifier.padding(4.dp),
    )
}
