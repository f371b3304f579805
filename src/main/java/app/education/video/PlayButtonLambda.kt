/*
 * Restart body that draws PlayButton again for the captured state. It passes the saved change
 * flags with bit 1 set and normalised by updateChangedFlags, and ignores the incoming changed
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.education.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class PlayButtonLambda(
    private val `$state`: ScreenState,
    private val `$changed`: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        PlayButton(
            `$state`,
            composer,
            updateChangedFlags(`$changed` or 1),
        )
    }
}
