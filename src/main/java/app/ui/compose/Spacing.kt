package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun RowScope.HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/**
 * This size in dp at the current density and font scale.
 */
@Composable
fun TextUnit.toDp(): Dp {
    val size = this
    return with(LocalDensity.current) { size.toDp() }
}
