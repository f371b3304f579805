/*
 * Resets progress to zero, then starts the current video again.
 */
package app.education.video

class ResetPositionAction(val viewModel: EducationVideoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.progress.value = 0
        viewModel.startVideo()
    }
}
