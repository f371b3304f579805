/*
 * Suspends for the timeout and then hides the player controls; if the coroutine is cancelled
 * first, the controls stay visible.
 */
package app.education.video

import kotlinx.coroutines.delay

class HideControlsCoroutine(val timeoutMillis: Long, val viewModel: EducationVideoViewModel) {
    suspend fun run() {
        delay(timeoutMillis)
        viewModel.showControls.value = false
    }
}
