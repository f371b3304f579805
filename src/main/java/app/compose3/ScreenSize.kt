package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** True on a tablet-sized screen, 600dp wide or more. */
@Composable
fun isLargeScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
