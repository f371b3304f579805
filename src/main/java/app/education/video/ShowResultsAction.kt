/*
 * Sends a RewindVideo event with its default seconds and restarts the auto-advance timer.
 */
package app.education.video

import app.education.video.EducationVideoViewModel.ViewEvent

class ShowResultsAction(val viewModel: EducationVideoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.events.value = ViewEvent.RewindVideo()
        viewModel.restartAutoAdvanceTimer()
    }
}
