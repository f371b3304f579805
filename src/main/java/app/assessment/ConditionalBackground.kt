/*
 * Adds a 2 dp circular border in the stored color to a given modifier, and can be called like a
 * function taking a modifier, a composer and change flags.
 */
package app.assessment

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ConditionalBackground(
    private val backgroundColor: Color
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The start and end group calls must stay paired around the border call, or the composer's
        // group nesting is left unbalanced.
        composer.startReplaceableGroup(-1601462082)
        val bordered = modifier.border(
            width = 2.dp,
            color = backgroundColor,
            shape = CircleShape
        )
        composer.endReplaceableGroup()
        return bordered
    }
}
