/*
 * Restart body that draws ReplayRow again with the captured state and modifier. It sets bit 1 in
 * the saved change flags to force the call and normalises them with updateChangedFlags, ignoring
 * the incoming value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.education.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ReplayRowLambda(
    private val `$state`: ScreenState,
    private val `$modifier`: Modifier,
    private val `$changed`: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        ReplayRow(
            `$state`,
            `$modifier`,
            composer,
            updateChangedFlags(`$changed` or 1),
        )
    }
}
