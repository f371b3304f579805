/*
 * Three-argument modifier transform that adds a 4dp shadow, shaped by the Material theme, to the
 * given modifier.
 */
package app.payment2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal object ContentPaddingModifier : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        // For a nonzero elevation, shadow's clip parameter defaults to true, so the content is
        // also clipped to that shape.
        return modifier.shadow(4.dp, MaterialTheme.shapes.a)
    }
}
