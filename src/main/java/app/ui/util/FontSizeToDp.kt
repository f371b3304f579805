package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** The given font size as a Dp at the current density. */
@Composable
fun fontSizeToDp(fontSize: TextUnit): Dp = with(LocalDensity.current) { fontSize.toDp() }
