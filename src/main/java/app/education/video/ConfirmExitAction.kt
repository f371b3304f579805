/*
 * Passes the exit dialog's confirm action on to the callback carried by the dialog event.
 */
package app.education.video

import app.education.video.EducationVideoViewModel.ViewEvent

class ConfirmExitAction(val event: ViewEvent.ShowExitConfirmationDialog): () -> Unit {
    override fun invoke() {
        event.onExitConfirmed.invoke()
    }
}
