/*
 * No-argument callback that forwards a click to the screen state's onExitClicked.
 */
package app.education.video

import kotlin.jvm.internal.Lambda

internal class ExitClickedLambda(
    private val `$state`: ScreenState,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        `$state`.onExitClicked()
    }
}
