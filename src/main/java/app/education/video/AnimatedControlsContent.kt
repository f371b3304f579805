/*
 * Wraps the video controls as a three-argument composable lambda for an animated-visibility block.
 * It ignores the scope and change flags and draws VideoControls with the held state.
 */
package app.education.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.education.video.EducationVideoViewModel.ScreenState

class AnimatedControlsContent(val state: ScreenState): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        VideoControls(state, composer, 0)
    }
}
