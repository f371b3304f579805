/*
 * Wraps one ScreenState as a three-argument animated-visibility body that draws StateContent for
 * it, ignoring the scope and the incoming change flags.
 */
package app.education.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class AnimatedStateContentLambda(
    private val `$state`: ScreenState,
) : Lambda<Unit>(3),
    Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        StateContent(`$state`, composer, 0)
    }
}
