/*
 * Coroutine block that resets the recorder to Idle, so that startPreview's state guard accepts the
 * restart.
 */
package app.camera2

import f80.CoroutineScope
import g00.RecorderState

class PreviewStarter(private val owner: CameraRecorder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.state.value = RecorderState.Idle
        owner.startPreview()
    }
}
