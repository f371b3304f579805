package modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A square icon of the given size in dp. */
fun Modifier.iconSize(size: Int): Modifier = size(size.dp)
