package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Empty vertical space of [height].
 */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

/**
 * Empty horizontal space of [width].
 */
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/**
 * This text size in dp at the current density.
 */
@Composable
fun TextUnit.toDp(): Dp = with(LocalDensity.current) { toDp() }
