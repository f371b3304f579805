/*
 * No-argument callback that forwards a click to the screen state's onReplayVideoClicked.
 */
package app.education.video

import kotlin.jvm.internal.Lambda

internal class ReplayVideoClickedLambda(
    private val `$state`: ScreenState,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        `$state`.onReplayVideoClicked()
    }
}
