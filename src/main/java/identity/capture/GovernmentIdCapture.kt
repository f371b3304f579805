/*
 * Describes one captured side of a government ID, with each frame kept as a file tagged by its
 * MIME type.
 */
package identity.capture

import java.io.File

data class GovernmentIdCapture(
    val idClass: String,
    val side: IdCaptureSide,
    val captureMethod: GovernmentIdCaptureMethod,
    val frames: List<Frame>
) {
    data class Frame(
        val data: File,
        val mimeType: String
    )
}
