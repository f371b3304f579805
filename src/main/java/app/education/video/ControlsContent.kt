package app.education.video

import androidx.compose.runtime.Composer
import app.education.video.EducationVideoViewModel.ScreenState

// Re-runs StateContent with the flags it was first called with.
class ControlsContent(val state: ScreenState, val flags: Int): Function2<Composer, Int, Unit> {
    /**
     * Ignores the incoming change flags and uses the stored ones.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        StateContent(state, composer, c2.j2_2.a(flags or 1))
    }
}
