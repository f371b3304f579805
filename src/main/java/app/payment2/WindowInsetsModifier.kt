/*
 * Three-argument modifier transform that gets a value through the current composer and returns the
 * given modifier combined with that value.
 */
package app.payment2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import v1.x1_2

internal object WindowInsetsModifier : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        val windowInsets = x1_2.b(composer, 0)
        return s2.a_2.a(modifier, windowInsets)
    }
}
