/*
 * Square size modifiers for icons, taking dp as an Int or a Dp.
 */
package modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An Int of 24 becomes 24.dp for width and height.
 */
fun Modifier.iconSize(size: Int): Modifier = size(size.dp)

fun Modifier.iconSize(size: Dp): Modifier = size(size)
