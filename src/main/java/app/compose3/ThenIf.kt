package app.compose3

import androidx.compose.ui.Modifier

/** Chains [block] onto this modifier only when [condition] holds. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier = if (condition) block() else this
