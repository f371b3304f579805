/*
 * Composable modifier extension that remembers a composed value and applies it to the modifier it
 * is invoked on.
 */
package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.modifiers.applyComposedValue
import app.state.rememberComposedValue

private object ConditionalModifierLambda : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.applyComposedValue(rememberComposedValue())
    }
}
