/*
 * Models the data each kind of step collects. Closing a step deletes the files it captured, and
 * steps without files keep the empty default close.
 */
package identity.capture

import java.io.Closeable

sealed class StepData : Closeable {
    /**
     * The no-op default lets file-free steps such as UiStepData skip overriding.
     */
    override fun close() {}

    data class DocumentStepData(
        val stepName: String,
        val documents: List<identity.capture.DocumentFile>
    ) : identity.capture.StepData() {
        override fun close() {
            // The Boolean from delete is ignored, so a file that fails to delete is skipped
            // silently.
            documents.forEach { captureFile ->
                captureFile.data.delete()
            }
        }
    }

    data class GovernmentIdStepData(
        val stepName: String,
        val captures: List<identity.capture.GovernmentIdCapture>,
        val idDetails: identity.capture.CollectedGovernmentIdDetails,
    ) : identity.capture.StepData() {
        override fun close() {
            // Every frame of every captured side is deleted, not just the first capture.
            captures.forEach { idCapture ->
                idCapture.frames.forEach { captureFile ->
                    captureFile.data.delete()
                }
            }
        }
    }

    data class SelfieStepData(
        val stepName: String,
        val centerCapture: identity.capture.SelfieCapture?,
        val leftCapture: identity.capture.SelfieCapture?,
        val rightCapture: identity.capture.SelfieCapture?
    ) : identity.capture.StepData() {
        override fun close() {
            // Safe calls skip angles that were never captured, so any of the three may be null.
            listOf(centerCapture, leftCapture, rightCapture).forEach { selfieCapture ->
                selfieCapture?.data?.delete()
            }
        }
    }

    /**
     * Holds only in-memory component values, so closing it deletes nothing.
     */
    data class UiStepData(
        val stepName: String,
        val componentParams: Map<String, Any?>
    ) : identity.capture.StepData()
}
