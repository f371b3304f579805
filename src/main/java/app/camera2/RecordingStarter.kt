/*
 * Coroutine block that calls start on the owning session's recorder.
 */
package app.camera2

import f80.CoroutineScope

class RecordingStarter(private val owner: RecordingSession) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.recorder.start()
    }
}
