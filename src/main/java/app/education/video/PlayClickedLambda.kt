/*
 * No-argument callback that forwards a click to the screen state's onPlayClicked.
 */
package app.education.video

import kotlin.jvm.internal.Lambda

internal class PlayClickedLambda(
    private val `$state`: ScreenState,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        `$state`.onPlayClicked()
    }
}
