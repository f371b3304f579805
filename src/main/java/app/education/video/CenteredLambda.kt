/*
 * Supplies an animated-visibility body that draws VideoPlayerContent for the captured ScreenState,
 * centred in its parent box. BoxScopeInstance provides the align modifier outside a real BoxScope,
 * which needs the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.education.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class CenteredLambda(
    private val `$state`: ScreenState,
) : Lambda<Unit>(3),
    Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        VideoPlayerContent(
            `$state`,
            with(BoxScopeInstance) { Modifier.align(Alignment.Center) },
            composer,
            0,
        )
    }
}
