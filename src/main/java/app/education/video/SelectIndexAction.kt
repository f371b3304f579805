/*
 * Sets the index before starting, so that startVideo plays the chosen video.
 */
package app.education.video

class SelectIndexAction(val viewModel: EducationVideoViewModel, val index: Int): () -> Unit {
    override fun invoke() {
        viewModel.currentIndex.value = index
        viewModel.startVideo()
    }
}
