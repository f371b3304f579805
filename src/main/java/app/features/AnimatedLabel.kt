/*
 * Composable that makes one helper call, passing fixed integer and Long arguments, the current
 * composer and a modifier padded by 16 dp.
 */
package app.features

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import l3.e2_2
import v1.j6_2

@Composable
fun AnimatedLabel(scope: AnimatedVisibilityScope) {
    j6_2.b(
        1, 0, 384, 26, 0L, 0L, currentComposer,
        g_2.r(e2_2.p_4.current.d()).padding(16.dp)
    )
}
