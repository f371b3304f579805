/*
 * Restart body that draws AnimatedOverlay again with the state, modifier and change flags captured
 * at the first call. It sets bit 1 in the saved flags to force the call and normalises them
 * through updateChangedFlags, ignoring the incoming value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.education.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ModifiedContentLambda(
    private val `$state`: ScreenState,
    private val `$modifier`: Modifier,
    private val `$changed`: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        AnimatedOverlay(
            `$state`,
            `$modifier`,
            composer,
            updateChangedFlags(`$changed` or 1),
        )
    }
}
