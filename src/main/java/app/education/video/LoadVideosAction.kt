/*
 * Resumes playback: it sets the playing flag, sends a ReplayVideo event to the player and restarts
 * the auto-advance timer.
 */
package app.education.video

import app.education.video.EducationVideoViewModel.ViewEvent

class LoadVideosAction(val viewModel: EducationVideoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.isPlaying.value = true
        viewModel.events.value = ViewEvent.ReplayVideo
        viewModel.restartAutoAdvanceTimer()
    }
}
