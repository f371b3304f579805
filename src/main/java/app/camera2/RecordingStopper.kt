/*
 * Coroutine block that stops the session's MediaRecorder and returns its file. If stop throws, it
 * deletes the file and returns null instead. In both cases the recorder is released and replaced
 * with a fresh one, configured without audio.
 */
package app.camera2

import android.media.MediaRecorder
import android.os.Build
import f80.CoroutineScope
import java.io.File

class RecordingStopper(private val owner: RecordingSession) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? {
        val session = this.owner
        val result = try {
            session.recorder.stop()
            session.file
        } catch (exception: RuntimeException) {
            session.file.delete()
            null
        }
        session.recorder.release()
        session.recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(session.context)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }
        session.configure(audioRequired = false)
        return result
    }
}
