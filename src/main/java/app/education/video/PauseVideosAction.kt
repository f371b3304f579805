/*
 * Pauses playback by clearing the playing flag and sending a PauseVideo event, then restarts the
 * auto-advance timer.
 */
package app.education.video

import app.education.video.EducationVideoViewModel.ViewEvent

class PauseVideosAction(val viewModel: EducationVideoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.isPlaying.value = false
        viewModel.events.value = ViewEvent.PauseVideo
        viewModel.restartAutoAdvanceTimer()
    }
}
