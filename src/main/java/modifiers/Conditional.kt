package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Applies [modifier] only when [condition] holds.
 */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this
