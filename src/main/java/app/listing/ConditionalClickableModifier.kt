/*
 * Makes a modifier clickable with a possibly null callback. A click runs the callback when there
 * is one and does nothing otherwise.
 */
package app.listing

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ConditionalClickableModifier(
    private val onClick: (() -> Unit)?
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Because remember is keyed on onClick, the same invoker is reused until a different
        // callback instance arrives.
        return modifier.clickable(onClick = remember(onClick) { OptionalCallbackInvoker(onClick) })
    }
}
