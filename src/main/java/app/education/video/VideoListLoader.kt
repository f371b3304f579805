/*
 * Asks for the current video list to be returned as the result; a null list becomes an empty one.
 */
package app.education.video

import app.education.video.EducationVideoViewModel.ViewEvent

class VideoListLoader(val viewModel: EducationVideoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.events.value = ViewEvent.SetResultAndFinish(viewModel.videoList.value ?: emptyList())
    }
}
