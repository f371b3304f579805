/*
 * When invoked, hands off to the view model's exit-request handling.
 */
package app.education.video

class ReloadAction(val viewModel: EducationVideoViewModel): () -> Unit {
    override fun invoke() {
        viewModel.handleExitRequest()
    }
}
